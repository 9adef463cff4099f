/*
 * Declares the typed holder for the speed-summary layout, with a plain separator View, a TabLayout
 * and a ViewPager2; every static inflate and bind resolves R.layout.fragment_speed_summary through
 * the ViewDataBinding base, and the subclass fills the three final fields once.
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
 * Abstract; the concrete subclass supplies the views found by id.
 */
public abstract class FragmentSpeedSummaryBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View separatorLine;

  @NonNull
  public final TabLayout speedSummaryTabLayout;

  @NonNull
  public final ViewPager2 speedSummaryViewPager;

  /**
   * Keeps the resolved views; _localFieldCount goes to the base class unchanged.
   */
  protected FragmentSpeedSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, View separatorLine, TabLayout speedSummaryTabLayout, ViewPager2 speedSummaryViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separatorLine = separatorLine;
    this.speedSummaryTabLayout = speedSummaryTabLayout;
    this.speedSummaryViewPager = speedSummaryViewPager;
  }

  @NonNull
  public static FragmentSpeedSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default component; the tree is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpeedSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns its registered binding.
    return ViewDataBinding.<FragmentSpeedSummaryBinding>inflateInternal(inflater, R.layout.fragment_speed_summary, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSpeedSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpeedSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSpeedSummaryBinding>inflateInternal(inflater, R.layout.fragment_speed_summary, null, false, component);
  }

  /**
   * For a view already inflated from fragment_speed_summary.
   */
  public static FragmentSpeedSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpeedSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding from the base bind to this type.
    return (FragmentSpeedSummaryBinding)bind(component, view, R.layout.fragment_speed_summary);
  }
}
