/*
 * Holds the view references for the custom_testzone_plan_layout layout. It exposes eleven views
 * with ids (buttons, text views and two ConstraintLayouts) as public final fields and has no
 * bindable variables. A concrete subclass finds these views and hands them to the protected
 * constructor. Each static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with this layout id; the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import smk.smartkeeda.R;

public abstract class CustomTestzonePlanLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button checkButton;

  @NonNull
  public final TextView cuttingPriceText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ConstraintLayout excludeLayout;

  @NonNull
  public final TextView excludeText;

  @NonNull
  public final Button moreDetailsButton;

  @NonNull
  public final ConstraintLayout planItemLayout;

  @NonNull
  public final TextView planNameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView tagLabelText;

  @NonNull
  public final TextView testLabelText;

  /**
   * The parameter order must match the order in which the subclass passes bindings[1] to
   * bindings[11]; a mismatch would assign the wrong views or fail at a cast.
   */
  protected CustomTestzonePlanLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Button checkButton, TextView cuttingPriceText, TextView durationText, ConstraintLayout excludeLayout, TextView excludeText, Button moreDetailsButton, ConstraintLayout planItemLayout, TextView planNameText, TextView priceText, TextView tagLabelText, TextView testLabelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkButton = checkButton;
    this.cuttingPriceText = cuttingPriceText;
    this.durationText = durationText;
    this.excludeLayout = excludeLayout;
    this.excludeText = excludeText;
    this.moreDetailsButton = moreDetailsButton;
    this.planItemLayout = planItemLayout;
    this.planNameText = planNameText;
    this.priceText = priceText;
    this.tagLabelText = tagLabelText;
    this.testLabelText = testLabelText;
  }

  /**
   * root supplies layout parameters; the new view is added to it only when attachToRoot is true.
   */
  @NonNull
  public static CustomTestzonePlanLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTestzonePlanLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by its resource id and returns the binding created for it.
    return ViewDataBinding.<CustomTestzonePlanLayoutBinding>inflateInternal(inflater, R.layout.custom_testzone_plan_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomTestzonePlanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTestzonePlanLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and false, the view gets no parent layout parameters and is not attached
    // anywhere.
    return ViewDataBinding.<CustomTestzonePlanLayoutBinding>inflateInternal(inflater, R.layout.custom_testzone_plan_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated custom_testzone_plan_layout. The result is cast to
   * this type.
   */
  public static CustomTestzonePlanLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomTestzonePlanLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomTestzonePlanLayoutBinding)bind(component, view, R.layout.custom_testzone_plan_layout);
  }
}
