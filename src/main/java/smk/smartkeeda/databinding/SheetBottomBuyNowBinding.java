/*
 * Holds typed references to the buy-now sheet's views and exposes static factories that create
 * them: a container layout, a recycler view, a text view and a pay button. Each inflate overload
 * ends in inflateInternal with R.layout.sheet_bottom_buy_now. Each bind overload ends in
 * ViewDataBinding.bind with the same id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The data binding library supplies the concrete subclass
 * that fills the fields.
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

import smk.smartkeeda.R;

public abstract class SheetBottomBuyNowBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout allTestLayout;

  @NonNull
  public final RecyclerView buyPlanRecyclerView;

  @NonNull
  public final TextView exploreOtherPlansText;

  @NonNull
  public final Button proceedToPayButton;

  /**
   * Each field is assigned once from views the subclass has already located. _localFieldCount
   * tells the base class how many observable fields to track.
   */
  protected SheetBottomBuyNowBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout allTestLayout, RecyclerView buyPlanRecyclerView, TextView exploreOtherPlansText, Button proceedToPayButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allTestLayout = allTestLayout;
    this.buyPlanRecyclerView = buyPlanRecyclerView;
    this.exploreOtherPlansText = exploreOtherPlansText;
    this.proceedToPayButton = proceedToPayButton;
  }

  @NonNull
  public static SheetBottomBuyNowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetBottomBuyNowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view stays
    // detached. With true, it is added to root.
    return ViewDataBinding.<SheetBottomBuyNowBinding>inflateInternal(inflater, R.layout.sheet_bottom_buy_now, root, attachToRoot, component);
  }

  @NonNull
  public static SheetBottomBuyNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetBottomBuyNowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with false returns a detached view that has no parent layout parameters.
    return ViewDataBinding.<SheetBottomBuyNowBinding>inflateInternal(inflater, R.layout.sheet_bottom_buy_now, null, false, component);
  }

  public static SheetBottomBuyNowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetBottomBuyNowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a sheet_bottom_buy_now inflation.
    return (SheetBottomBuyNowBinding)bind(component, view, R.layout.sheet_bottom_buy_now);
  }
}
