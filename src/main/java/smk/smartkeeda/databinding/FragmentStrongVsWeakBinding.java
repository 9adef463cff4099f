/*
 * Gives typed, non-null access to the views of the fragment_strong_vs_weak layout: a back button,
 * a progress indicator, two ConstraintLayouts, a TabLayout with a ViewPager2, and the included
 * no-internet layout held as its own binding. The static inflate and bind methods pass
 * R.layout.fragment_strong_vs_weak to the ViewDataBinding helpers. Those helpers build the
 * concrete subclass and hand the views they find to the protected constructor. Every overload
 * without a component argument fills in DataBindingUtil's default component and delegates to the
 * overload that takes one.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import smk.smartkeeda.R;

public abstract class FragmentStrongVsWeakBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  /**
   * The included no-internet layout is exposed as a nested binding rather than as a view, so its
   * own views are reached through this field.
   */
  @NonNull
  public final LayoutNoInternetBinding noInternetLayout;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final ConstraintLayout strongVsWeakContent;

  @NonNull
  public final ConstraintLayout strongVsWeakLayout;

  @NonNull
  public final TabLayout strongVsWeakTabLayout;

  @NonNull
  public final ViewPager2 strongVsWeakViewPager;

  /**
   * Receives views already located in the inflated tree, and nothing is looked up here;
   * _localFieldCount tells the base class how many observed fields the subclass tracks.
   */
  protected FragmentStrongVsWeakBinding(Object _bindingComponent, View _root, int _localFieldCount, Button backButton, LayoutNoInternetBinding noInternetLayout, CircularProgressIndicator progressIndicator, ConstraintLayout strongVsWeakContent, ConstraintLayout strongVsWeakLayout, TabLayout strongVsWeakTabLayout, ViewPager2 strongVsWeakViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.noInternetLayout = noInternetLayout;
    this.progressIndicator = progressIndicator;
    this.strongVsWeakContent = strongVsWeakContent;
    this.strongVsWeakLayout = strongVsWeakLayout;
    this.strongVsWeakTabLayout = strongVsWeakTabLayout;
    this.strongVsWeakViewPager = strongVsWeakViewPager;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters, and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static FragmentStrongVsWeakBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStrongVsWeakBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStrongVsWeakBinding>inflateInternal(inflater, R.layout.fragment_strong_vs_weak, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStrongVsWeakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStrongVsWeakBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentStrongVsWeakBinding>inflateInternal(inflater, R.layout.fragment_strong_vs_weak, null, false, component);
  }

  /**
   * Wraps a view tree that already exists instead of inflating a new one; the cast to this type
   * assumes the view was inflated from fragment_strong_vs_weak.
   */
  public static FragmentStrongVsWeakBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStrongVsWeakBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStrongVsWeakBinding)bind(component, view, R.layout.fragment_strong_vs_weak);
  }
}
