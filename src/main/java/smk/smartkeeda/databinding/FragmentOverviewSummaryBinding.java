/*
 * Abstract binding for the overview summary layout. It exposes the layout's RecyclerView and holds
 * one bindable variable, mOverview, which is typed as Object. The subclass implements setOverview,
 * and getOverview returns whatever was last stored. The static inflate and bind overloads resolve
 * the fragment_overview_summary resource. They pass DataBindingUtil's default component unless one
 * is supplied.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import smk.smartkeeda.R;

public abstract class FragmentOverviewSummaryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView overviewSummaryRecyclerView;

  @Bindable
  protected Object mOverview;

  protected FragmentOverviewSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView overviewSummaryRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overviewSummaryRecyclerView = overviewSummaryRecyclerView;
  }

  /**
   * The parameter is typed Object here, but the subclass casts it to the result-overview response
   * model when binding. A non-null value of any other type fails at that cast.
   */
  public abstract void setOverview(@Nullable Object overview);

  @Nullable
  public Object getOverview() {
    return mOverview;
  }

  @NonNull
  public static FragmentOverviewSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOverviewSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOverviewSummaryBinding>inflateInternal(inflater, R.layout.fragment_overview_summary, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOverviewSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOverviewSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the view is created detached and without parent layout params.
    return ViewDataBinding.<FragmentOverviewSummaryBinding>inflateInternal(inflater, R.layout.fragment_overview_summary, null, false, component);
  }

  public static FragmentOverviewSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOverviewSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base binding the library returns for this layout id.
    return (FragmentOverviewSummaryBinding)bind(component, view, R.layout.fragment_overview_summary);
  }
}
