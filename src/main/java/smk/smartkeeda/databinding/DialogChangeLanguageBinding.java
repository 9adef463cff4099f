/*
 * Exposes five views of the dialog_change_language layout as public final fields set once in the
 * constructor: four ConstraintLayout sections and a SwitchMaterial. The static inflate and bind
 * overloads all end in ViewDataBinding calls keyed by that layout id.
 * DataBindingUtil.getDefaultComponent() is used when no component is given. Nothing is bound from
 * data, so callers read and drive the views directly.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import smk.smartkeeda.R;

public abstract class DialogChangeLanguageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout changeLanguage;

  @NonNull
  public final SwitchMaterial languageSwitcher;

  @NonNull
  public final ConstraintLayout quizPerformLayout;

  @NonNull
  public final ConstraintLayout solution;

  @NonNull
  public final ConstraintLayout start;

  /**
   * The view parameters arrive in the slot order the subclass casts: changeLanguage,
   * languageSwitcher, quizPerformLayout, solution, start. Swapping two ConstraintLayout slots
   * would compile but attach the wrong view.
   */
  protected DialogChangeLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout changeLanguage, SwitchMaterial languageSwitcher, ConstraintLayout quizPerformLayout, ConstraintLayout solution, ConstraintLayout start) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeLanguage = changeLanguage;
    this.languageSwitcher = languageSwitcher;
    this.quizPerformLayout = quizPerformLayout;
    this.solution = solution;
    this.start = start;
  }

  /**
   * attachToRoot true adds the new tree to root, and the binding is still returned either way.
   */
  @NonNull
  public static DialogChangeLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChangeLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChangeLanguageBinding>inflateInternal(inflater, R.layout.dialog_change_language, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must set layout parameters or add the view to a
   * container.
   */
  @NonNull
  public static DialogChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChangeLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogChangeLanguageBinding>inflateInternal(inflater, R.layout.dialog_change_language, null, false, component);
  }

  /**
   * Wraps an existing view using the default component.
   */
  public static DialogChangeLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChangeLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to have been inflated from dialog_change_language.
    return (DialogChangeLanguageBinding)bind(component, view, R.layout.dialog_change_language);
  }
}
