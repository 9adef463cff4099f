/*
 * Gives typed access to the views of the fragment_plan_confirm layout: coupon entry with an apply
 * button and progress indicator, a RecyclerView, three amount texts, back and proceed buttons, and
 * a ConstraintLayout. Unlike the sibling bindings, it holds no included binding, so every field is
 * a plain view. The inflate overloads create a new tree, and the bind overloads wrap one already
 * inflated from this layout. Both paths go through a ViewDataBinding helper keyed by the layout
 * id, and the constructor sets the final fields once.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

import smk.smartkeeda.R;

public abstract class FragmentPlanConfirmBinding extends ViewDataBinding {
  @NonNull
  public final Button applyButton;

  /**
   * A Material text field; reading the entered coupon is left to the caller through this
   * reference.
   */
  @NonNull
  public final TextInputEditText applyCouponEditText;

  /**
   * Exposed for callers to toggle; this binding never changes its visibility.
   */
  @NonNull
  public final CircularProgressIndicator applyProgressIndicator;

  @NonNull
  public final Button backButton;

  /**
   * Shown together with totalAmountText and totalDiscountText; this binding writes none of their
   * values.
   */
  @NonNull
  public final TextView finalAmountText;

  @NonNull
  public final ConstraintLayout planConfirmLayout;

  @NonNull
  public final RecyclerView planFinalRecyclerView;

  @NonNull
  public final Button proceedButton;

  @NonNull
  public final TextView totalAmountText;

  @NonNull
  public final TextView totalDiscountText;

  /**
   * Parameters follow alphabetical field order, and subclasses must supply already-located views
   * in exactly that order.
   */
  protected FragmentPlanConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, Button applyButton, TextInputEditText applyCouponEditText, CircularProgressIndicator applyProgressIndicator, Button backButton, TextView finalAmountText, ConstraintLayout planConfirmLayout, RecyclerView planFinalRecyclerView, Button proceedButton, TextView totalAmountText, TextView totalDiscountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.applyCouponEditText = applyCouponEditText;
    this.applyProgressIndicator = applyProgressIndicator;
    this.backButton = backButton;
    this.finalAmountText = finalAmountText;
    this.planConfirmLayout = planConfirmLayout;
    this.planFinalRecyclerView = planFinalRecyclerView;
    this.proceedButton = proceedButton;
    this.totalAmountText = totalAmountText;
    this.totalDiscountText = totalDiscountText;
  }

  @NonNull
  public static FragmentPlanConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which is null unless DataBindingUtil was given one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlanConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree joins root; with false root only supplies layout parameters.
    return ViewDataBinding.<FragmentPlanConfirmBinding>inflateInternal(inflater, R.layout.fragment_plan_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlanConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller decides where the view goes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlanConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return a detached root with no parent layout parameters.
    return ViewDataBinding.<FragmentPlanConfirmBinding>inflateInternal(inflater, R.layout.fragment_plan_confirm, null, false, component);
  }

  public static FragmentPlanConfirmBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component instead of inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlanConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_plan_confirm tree, because the layout id picks the
    // binding class to build.
    return (FragmentPlanConfirmBinding)bind(component, view, R.layout.fragment_plan_confirm);
  }
}
