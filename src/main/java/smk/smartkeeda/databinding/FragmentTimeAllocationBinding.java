/*
 * Exposes the tab strip and the ViewPager2 of the fragment_time_allocation layout as final fields.
 * Static factories either inflate that layout or wrap an inflated root, and both paths go through
 * ViewDataBinding with the layout id. Callers then wire tabs to pages through these two fields.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import smk.smartkeeda.R;

public abstract class FragmentTimeAllocationBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout timeAllocationTabLayout;

  @NonNull
  public final ViewPager2 timeAllocationViewPager;

  /**
   * The subclass passes the two views taken from slots 1 and 2 of the mapped tree. They are
   * assigned once and never replaced.
   */
  protected FragmentTimeAllocationBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout timeAllocationTabLayout, ViewPager2 timeAllocationViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeAllocationTabLayout = timeAllocationTabLayout;
    this.timeAllocationViewPager = timeAllocationViewPager;
  }

  @NonNull
  public static FragmentTimeAllocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component, which is null unless DataBindingUtil has been given one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimeAllocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only shapes the
    // layout parameters.
    return ViewDataBinding.<FragmentTimeAllocationBinding>inflateInternal(inflater, R.layout.fragment_time_allocation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTimeAllocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimeAllocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so no layout parameters are applied until the caller attaches the view.
    return ViewDataBinding.<FragmentTimeAllocationBinding>inflateInternal(inflater, R.layout.fragment_time_allocation, null, false, component);
  }

  public static FragmentTimeAllocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTimeAllocationBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of fragment_time_allocation. The cast trusts the binding found for
    // that layout id to be this type.
    return (FragmentTimeAllocationBinding)bind(component, view, R.layout.fragment_time_allocation);
  }
}
