/*
 * Abstract binding for custom_ques_pref_layout that exposes nine Material ChipGroup views as final
 * fields. They fall into three families, correct, incorrect and skipped, and each family has three
 * groups: one unsuffixed, one suffixed 2 and one suffixed 3. The layout has no bindable variables,
 * so callers work with the chip groups directly, for example by adding chips to them. The static
 * inflate and bind overloads resolve to ViewDataBinding.inflateInternal or bind with this layout
 * id, using DataBindingUtil's default component when none is given.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

import smk.smartkeeda.R;

public abstract class CustomQuesPrefLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ChipGroup questionsGroupCorrect;

  @NonNull
  public final ChipGroup questionsGroupCorrect2;

  @NonNull
  public final ChipGroup questionsGroupCorrect3;

  @NonNull
  public final ChipGroup questionsGroupIncorrect;

  @NonNull
  public final ChipGroup questionsGroupIncorrect2;

  @NonNull
  public final ChipGroup questionsGroupIncorrect3;

  @NonNull
  public final ChipGroup questionsGroupSkipped;

  @NonNull
  public final ChipGroup questionsGroupSkipped2;

  @NonNull
  public final ChipGroup questionsGroupSkipped3;

  /**
   * The nine groups arrive in a fixed order: the correct triple, then the incorrect triple, then
   * the skipped triple. Swapping two arguments of the same type would compile but would wire a
   * field to the wrong view.
   */
  protected CustomQuesPrefLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ChipGroup questionsGroupCorrect, ChipGroup questionsGroupCorrect2, ChipGroup questionsGroupCorrect3, ChipGroup questionsGroupIncorrect, ChipGroup questionsGroupIncorrect2, ChipGroup questionsGroupIncorrect3, ChipGroup questionsGroupSkipped, ChipGroup questionsGroupSkipped2, ChipGroup questionsGroupSkipped3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionsGroupCorrect = questionsGroupCorrect;
    this.questionsGroupCorrect2 = questionsGroupCorrect2;
    this.questionsGroupCorrect3 = questionsGroupCorrect3;
    this.questionsGroupIncorrect = questionsGroupIncorrect;
    this.questionsGroupIncorrect2 = questionsGroupIncorrect2;
    this.questionsGroupIncorrect3 = questionsGroupIncorrect3;
    this.questionsGroupSkipped = questionsGroupSkipped;
    this.questionsGroupSkipped2 = questionsGroupSkipped2;
    this.questionsGroupSkipped3 = questionsGroupSkipped3;
  }

  @NonNull
  public static CustomQuesPrefLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomQuesPrefLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates custom_ques_pref_layout and, when attachToRoot is true, adds the result to root.
    return ViewDataBinding.<CustomQuesPrefLayoutBinding>inflateInternal(inflater, R.layout.custom_ques_pref_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomQuesPrefLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomQuesPrefLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the view unattached, so the caller must add it
    // to a container itself.
    return ViewDataBinding.<CustomQuesPrefLayoutBinding>inflateInternal(inflater, R.layout.custom_ques_pref_layout, null, false, component);
  }

  public static CustomQuesPrefLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomQuesPrefLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout, because the layout id determines which binding class
    // is instantiated before the cast.
    return (CustomQuesPrefLayoutBinding)bind(component, view, R.layout.custom_ques_pref_layout);
  }
}
