/*
 * Exposes the button and RecyclerView of R.layout.sheet_bottom_test_summary as typed fields, with
 * static factories to create or attach a binding. The overloads that omit a component supply
 * DataBindingUtil's default one and delegate to the deprecated overloads. Those overloads call
 * ViewDataBinding's inflateInternal or bind with this layout id and cast the result to this type.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import smk.smartkeeda.R;

public abstract class SheetBottomTestSummaryBinding extends ViewDataBinding {
  @NonNull
  public final Button goToResultButton;

  @NonNull
  public final RecyclerView testSummaryRecyclerView;

  /**
   * The two views come from the subclass, which finds them in the inflated hierarchy before
   * calling this.
   */
  protected SheetBottomTestSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, Button goToResultButton, RecyclerView testSummaryRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goToResultButton = goToResultButton;
    this.testSummaryRecyclerView = testSummaryRecyclerView;
  }

  @NonNull
  public static SheetBottomTestSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. root provides layout parameters and becomes the parent if
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetBottomTestSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here determines the binding class that inflateInternal returns.
    return ViewDataBinding.<SheetBottomTestSummaryBinding>inflateInternal(inflater, R.layout.sheet_bottom_test_summary, root, attachToRoot, component);
  }

  @NonNull
  public static SheetBottomTestSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetBottomTestSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root stays detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<SheetBottomTestSummaryBinding>inflateInternal(inflater, R.layout.sheet_bottom_test_summary, null, false, component);
  }

  public static SheetBottomTestSummaryBinding bind(@NonNull View view) {
    // Adds the default component and delegates to the deprecated bind overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetBottomTestSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of this layout, or the binding built for its layout id will not
    // match the cast.
    return (SheetBottomTestSummaryBinding)bind(component, view, R.layout.sheet_bottom_test_summary);
  }
}
