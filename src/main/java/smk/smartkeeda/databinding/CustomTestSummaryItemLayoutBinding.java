/*
 * Declares the typed binding for custom_test_summary_item_layout: a category name text view, two
 * ConstraintLayout containers and a bindable TestSummary. The factories inflate or attach through
 * ViewDataBinding with R.layout.custom_test_summary_item_layout. They return the concrete
 * subclass, which implements setTestSummary.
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
import smk.smartkeeda.ui.testzone.model.start.TestSummary;

public abstract class CustomTestSummaryItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView categoryNameText;

  @NonNull
  public final ConstraintLayout contentFirstLayout;

  @NonNull
  public final ConstraintLayout contentSecondLayout;

  /**
   * Typed TestSummary, so callers of setTestSummary cannot pass another model type, but the value
   * may be null.
   */
  @Bindable
  protected TestSummary mTestSummary;

  /**
   * The views come in from the subclass, and each one is assigned once and never changes for the
   * life of the binding.
   */
  protected CustomTestSummaryItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView categoryNameText, ConstraintLayout contentFirstLayout, ConstraintLayout contentSecondLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryNameText = categoryNameText;
    this.contentFirstLayout = contentFirstLayout;
    this.contentSecondLayout = contentSecondLayout;
  }

  public abstract void setTestSummary(@Nullable TestSummary testSummary);

  @Nullable
  public TestSummary getTestSummary() {
    // Returns null until a summary has been set, or after null was set.
    return mTestSummary;
  }

  @NonNull
  public static CustomTestSummaryItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true, the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTestSummaryItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomTestSummaryItemLayoutBinding>inflateInternal(inflater, R.layout.custom_test_summary_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomTestSummaryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters wait until it is attached somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTestSummaryItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CustomTestSummaryItemLayoutBinding>inflateInternal(inflater, R.layout.custom_test_summary_item_layout, null, false, component);
  }

  public static CustomTestSummaryItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomTestSummaryItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout, and the result is cast to this type.
    return (CustomTestSummaryItemLayoutBinding)bind(component, view, R.layout.custom_test_summary_item_layout);
  }
}
