/*
 * Typed holder for the custom_overview_summary_layout layout. It exposes the score text and a
 * separator view, and holds one OverviewSummary variable that a subclass renders. The inflate
 * overloads build a new view tree and the bind overloads wrap an existing one. Each form without a
 * component argument supplies DataBindingUtil's default component to its counterpart.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import smk.smartkeeda.R;
import smk.smartkeeda.ui.testzone.model.result.OverviewSummary;

public abstract class CustomOverviewSummaryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView scoreText;

  /**
   * Typed as a plain View, so only View methods are available through this field.
   */
  @NonNull
  public final View separatorLine;

  /**
   * The summary being displayed. It is null until setSummary is called.
   */
  @Bindable
  protected OverviewSummary mSummary;

  protected CustomOverviewSummaryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView scoreText, View separatorLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scoreText = scoreText;
    this.separatorLine = separatorLine;
  }

  /**
   * Implementations store the summary and request a rebind. The texts change on the next binding
   * pass.
   */
  public abstract void setSummary(@Nullable OverviewSummary summary);

  @Nullable
  public OverviewSummary getSummary() {
    return mSummary;
  }

  @NonNull
  public static CustomOverviewSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomOverviewSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params, and attaching is left to
    // the caller.
    return ViewDataBinding.<CustomOverviewSummaryLayoutBinding>inflateInternal(inflater, R.layout.custom_overview_summary_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomOverviewSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomOverviewSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the root has no parent layout params and is left unattached.
    return ViewDataBinding.<CustomOverviewSummaryLayoutBinding>inflateInternal(inflater, R.layout.custom_overview_summary_layout, null, false, component);
  }

  public static CustomOverviewSummaryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomOverviewSummaryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from custom_overview_summary_layout, creating one if
    // needed.
    return (CustomOverviewSummaryLayoutBinding)bind(component, view, R.layout.custom_overview_summary_layout);
  }
}
