/*
 * Declares typed handles for the final-plan layout and its bindable PlanFinal variable.
 * setPlanFinal is abstract and left to the implementing class, while getPlanFinal only returns the
 * stored field. The static inflate and bind overloads resolve to the library's inflateInternal or
 * bind with this layout's resource id, filling in the default component when none is given.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import smk.smartkeeda.R;
import smk.smartkeeda.ui.testzone.model.plan.PlanFinal;

public abstract class CustomPlanFinalLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout planFinalLayout;

  @NonNull
  public final TextView planNameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView purchaseDateText;

  @NonNull
  public final TextView selectedPlansText;

  /**
   * Written by the subclass's setPlanFinal and read during its bindings; null until set.
   */
  @Bindable
  protected PlanFinal mPlanFinal;

  protected CustomPlanFinalLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout planFinalLayout, TextView planNameText,
      TextView priceText, TextView purchaseDateText, TextView selectedPlansText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.planFinalLayout = planFinalLayout;
    this.planNameText = planNameText;
    this.priceText = priceText;
    this.purchaseDateText = purchaseDateText;
    this.selectedPlansText = selectedPlansText;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind of the views that
   * read it.
   */
  public abstract void setPlanFinal(@Nullable PlanFinal planFinal);

  @Nullable
  public PlanFinal getPlanFinal() {
    // Returns the last value given to setPlanFinal, or null if none was given.
    return mPlanFinal;
  }

  @NonNull
  public static CustomPlanFinalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and does not attach to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomPlanFinalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach leave adding the root to a view group to the caller.
    return ViewDataBinding.<CustomPlanFinalLayoutBinding>inflateInternal(inflater, R.layout.custom_plan_final_layout, null, false, component);
  }

  @NonNull
  public static CustomPlanFinalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes to the four-argument form, adding the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomPlanFinalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomPlanFinalLayoutBinding>inflateInternal(inflater, R.layout.custom_plan_final_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomPlanFinalLayoutBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomPlanFinalLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning this layout's binding type for the layout id.
    return (CustomPlanFinalLayoutBinding)bind(component, view, R.layout.custom_plan_final_layout);
  }
}
