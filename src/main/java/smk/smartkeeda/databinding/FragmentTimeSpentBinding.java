/*
 * Holds the tab layout and ViewPager2 of the fragment_time_spent layout as final fields. Static
 * factories inflate that layout or wrap an inflated root, both by way of ViewDataBinding and the
 * layout id.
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

public abstract class FragmentTimeSpentBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout timeSpentTabLayout;

  @NonNull
  public final ViewPager2 timeSpentViewPager;

  /**
   * Receives the two views the subclass pulled from slots 1 and 2, set once for the binding's
   * lifetime.
   */
  protected FragmentTimeSpentBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout timeSpentTabLayout, ViewPager2 timeSpentViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeSpentTabLayout = timeSpentTabLayout;
    this.timeSpentViewPager = timeSpentViewPager;
  }

  @NonNull
  public static FragmentTimeSpentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil, null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimeSpentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only informs layout parameters. With true, the new tree is
    // added to it.
    return ViewDataBinding.<FragmentTimeSpentBinding>inflateInternal(inflater, R.layout.fragment_time_spent, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTimeSpentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimeSpentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used, so the returned root has no container layout parameters yet.
    return ViewDataBinding.<FragmentTimeSpentBinding>inflateInternal(inflater, R.layout.fragment_time_spent, null, false, component);
  }

  public static FragmentTimeSpentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTimeSpentBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root of fragment_time_spent, and casts the binding looked up for that
    // layout id.
    return (FragmentTimeSpentBinding)bind(component, view, R.layout.fragment_time_spent);
  }
}
