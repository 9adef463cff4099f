/*
 * Declares the typed holder for the speed-comparison layout, holding its TabLayout and ViewPager2;
 * the static inflate and bind methods all resolve R.layout.fragment_speed_comparison through the
 * ViewDataBinding base, and the subclass fills both final fields once.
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

/**
 * Abstract; the subclass supplies the two views found by id.
 */
public abstract class FragmentSpeedComparisonBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout speedComparisonTabLayout;

  @NonNull
  public final ViewPager2 speedComparisonViewPager;

  /**
   * Stores the two resolved views; _localFieldCount passes through to the base.
   */
  protected FragmentSpeedComparisonBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout speedComparisonTabLayout, ViewPager2 speedComparisonViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.speedComparisonTabLayout = speedComparisonTabLayout;
    this.speedComparisonViewPager = speedComparisonViewPager;
  }

  @NonNull
  public static FragmentSpeedComparisonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default component; root provides layout parameters and receives the tree only if
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpeedComparisonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its registered binding.
    return ViewDataBinding.<FragmentSpeedComparisonBinding>inflateInternal(inflater, R.layout.fragment_speed_comparison, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSpeedComparisonBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation; the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpeedComparisonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSpeedComparisonBinding>inflateInternal(inflater, R.layout.fragment_speed_comparison, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_speed_comparison.
   */
  public static FragmentSpeedComparisonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpeedComparisonBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding that the base bind returns.
    return (FragmentSpeedComparisonBinding)bind(component, view, R.layout.fragment_speed_comparison);
  }
}
