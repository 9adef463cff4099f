/*
 * Declares typed handles for the eight views of the plan-detail item layout, with no bindable
 * variable. The constructor only stores what the implementing subclass passes in. The static
 * inflate and bind overloads resolve to the library's inflateInternal or bind with this layout's
 * resource id, filling in DataBindingUtil's default component when none is given.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import smk.smartkeeda.R;

public abstract class CustomPlanDetailLayoutBinding extends ViewDataBinding {
  /**
   * Root of the item layout, which is slot 0 in the subclass.
   */
  @NonNull
  public final ConstraintLayout planDetailItemLayout;

  @NonNull
  public final TextView planNameText;

  @NonNull
  public final TextView purchaseDateText;

  @NonNull
  public final TextView renewButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayoutCompat validityLayout;

  @NonNull
  public final TextView validityLeftText;

  @NonNull
  public final TextView validityText;

  /**
   * Stores the eight references in parameter order; the subclass supplies them from its bindings
   * array, where slot numbers follow a different order.
   */
  protected CustomPlanDetailLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout planDetailItemLayout, TextView planNameText,
      TextView purchaseDateText, TextView renewButton, TextView statusText,
      LinearLayoutCompat validityLayout, TextView validityLeftText, TextView validityText) {
    // The base class receives the component, the root and the number of observed local fields
    // before any view reference is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.planDetailItemLayout = planDetailItemLayout;
    this.planNameText = planNameText;
    this.purchaseDateText = purchaseDateText;
    this.renewButton = renewButton;
    this.statusText = statusText;
    this.validityLayout = validityLayout;
    this.validityLeftText = validityLeftText;
    this.validityText = validityText;
  }

  @NonNull
  public static CustomPlanDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component; no parent is used, so nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomPlanDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means layout params from a parent are not applied to the root.
    return ViewDataBinding.<CustomPlanDetailLayoutBinding>inflateInternal(inflater, R.layout.custom_plan_detail_layout, null, false, component);
  }

  @NonNull
  public static CustomPlanDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes to the four-argument form, adding the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomPlanDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot are passed through unchanged to inflateInternal.
    return ViewDataBinding.<CustomPlanDetailLayoutBinding>inflateInternal(inflater, R.layout.custom_plan_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomPlanDetailLayoutBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomPlanDetailLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning this layout's binding type for the layout id.
    return (CustomPlanDetailLayoutBinding)bind(component, view, R.layout.custom_plan_detail_layout);
  }
}
