/*
 * Declares the typed binding for the custom_test_question_native_item layout. It has twenty public
 * view references and no bindable variables, so screen code drives every view directly through
 * these fields. The static factories inflate the layout or attach to an existing root view through
 * ViewDataBinding, always with R.layout.custom_test_question_native_item. They return the concrete
 * subclass, which fills the fields, and the binding carries no model data of its own.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import smk.smartkeeda.R;

public abstract class CustomTestQuestionNativeItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView avgSec;

  @NonNull
  public final LinearLayoutCompat direction;

  @NonNull
  public final Button directionButoon;

  @NonNull
  public final ConstraintLayout directionLayout;

  @NonNull
  public final TextView level;

  /**
   * llOpt1 to llOpt5 and opt1 to opt5 are two separate sets of five containers, each with its own
   * view id. Code must address each one by its field, not by an index.
   */
  @NonNull
  public final LinearLayoutCompat llOpt1;

  @NonNull
  public final LinearLayoutCompat llOpt2;

  @NonNull
  public final LinearLayoutCompat llOpt3;

  @NonNull
  public final LinearLayoutCompat llOpt4;

  @NonNull
  public final LinearLayoutCompat llOpt5;

  @NonNull
  public final LinearLayoutCompat opt1;

  @NonNull
  public final LinearLayoutCompat opt2;

  @NonNull
  public final LinearLayoutCompat opt3;

  @NonNull
  public final LinearLayoutCompat opt4;

  @NonNull
  public final LinearLayoutCompat opt5;

  @NonNull
  public final LinearLayoutCompat question;

  @NonNull
  public final NestedScrollView questionScrollView;

  @NonNull
  public final ConstraintLayout suggestionMode;

  @NonNull
  public final LinearLayoutCompat sumray;

  @NonNull
  public final TextView toperTime;

  /**
   * The parameter order must match what the subclass passes: bindings slots 1 to 20 in the same
   * order as its id table. Swapping two LinearLayoutCompat arguments would still compile, but each
   * field would then point at the wrong view.
   */
  protected CustomTestQuestionNativeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView avgSec, LinearLayoutCompat direction, Button directionButoon, ConstraintLayout directionLayout, TextView level, LinearLayoutCompat llOpt1, LinearLayoutCompat llOpt2, LinearLayoutCompat llOpt3, LinearLayoutCompat llOpt4, LinearLayoutCompat llOpt5, LinearLayoutCompat opt1, LinearLayoutCompat opt2, LinearLayoutCompat opt3, LinearLayoutCompat opt4, LinearLayoutCompat opt5, LinearLayoutCompat question, NestedScrollView questionScrollView, ConstraintLayout suggestionMode, LinearLayoutCompat sumray, TextView toperTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avgSec = avgSec;
    this.direction = direction;
    this.directionButoon = directionButoon;
    this.directionLayout = directionLayout;
    this.level = level;
    this.llOpt1 = llOpt1;
    this.llOpt2 = llOpt2;
    this.llOpt3 = llOpt3;
    this.llOpt4 = llOpt4;
    this.llOpt5 = llOpt5;
    this.opt1 = opt1;
    this.opt2 = opt2;
    this.opt3 = opt3;
    this.opt4 = opt4;
    this.opt5 = opt5;
    this.question = question;
    this.questionScrollView = questionScrollView;
    this.suggestionMode = suggestionMode;
    this.sumray = sumray;
    this.toperTime = toperTime;
  }

  @NonNull
  public static CustomTestQuestionNativeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default binding component. attachToRoot decides whether the inflated root is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTestQuestionNativeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomTestQuestionNativeItemBinding>inflateInternal(inflater, R.layout.custom_test_question_native_item, root, attachToRoot, component);
  }

  @NonNull
  public static CustomTestQuestionNativeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout parameters are not applied until it is
    // added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTestQuestionNativeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CustomTestQuestionNativeItemBinding>inflateInternal(inflater, R.layout.custom_test_question_native_item, null, false, component);
  }

  public static CustomTestQuestionNativeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomTestQuestionNativeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that already holds this layout, and casts the returned binding to this type.
    return (CustomTestQuestionNativeItemBinding)bind(component, view, R.layout.custom_test_question_native_item);
  }
}
