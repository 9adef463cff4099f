/*
 * Gives typed access to the views of the fragment_video_category layout: an app bar with a
 * collapsing toolbar, a ConstraintLayout, a button, a progress indicator, a separator view, a
 * TabLayout and a ViewPager2. noInternetLayout is a nested LayoutNoInternetBinding for an included
 * layout, not a plain view. Static inflate overloads inflate R.layout.fragment_video_category
 * through ViewDataBinding.inflateInternal, and bind wraps an existing view. A subclass such as
 * FragmentVideoCategoryBindingImpl supplies the resolved objects to the protected constructor.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import smk.smartkeeda.R;

/**
 * Abstract so that the concrete subclass can implement the dirty-flag and rebinding methods. This
 * class only holds the references and the factory methods.
 */
public abstract class FragmentVideoCategoryBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout VideoAppBar;

  @NonNull
  public final CollapsingToolbarLayout VideoCollapsingToolbar;

  @NonNull
  public final ConstraintLayout VideoLayout;

  @NonNull
  public final Button backButton;

  /**
   * Unlike the other fields, this holds a whole child binding. Its own fields reach the included
   * layout's views, and it is refreshed together with this binding.
   */
  @NonNull
  public final LayoutNoInternetBinding noInternetLayout;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final TabLayout videoTabLayout;

  @NonNull
  public final ViewPager2 videoViewPager;

  /**
   * _localFieldCount is the number of observable local fields; FragmentVideoCategoryBindingImpl
   * passes 1 for the included binding. The arguments are stored in declaration order.
   */
  protected FragmentVideoCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout VideoAppBar, CollapsingToolbarLayout VideoCollapsingToolbar, ConstraintLayout VideoLayout, Button backButton, LayoutNoInternetBinding noInternetLayout, CircularProgressIndicator progressBar, View separatorLine, TabLayout videoTabLayout, ViewPager2 videoViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.VideoAppBar = VideoAppBar;
    this.VideoCollapsingToolbar = VideoCollapsingToolbar;
    this.VideoLayout = VideoLayout;
    this.backButton = backButton;
    this.noInternetLayout = noInternetLayout;
    this.progressBar = progressBar;
    this.separatorLine = separatorLine;
    this.videoTabLayout = videoTabLayout;
    this.videoViewPager = videoViewPager;
  }

  @NonNull
  public static FragmentVideoCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_video_category. attachToRoot decides whether the new view is
    // added to root or root only provides layout parameters.
    return ViewDataBinding.<FragmentVideoCategoryBinding>inflateInternal(inflater, R.layout.fragment_video_category, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Two-step delegation that ends in the overload inflating with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with false for attachToRoot returns a detached view.
    return ViewDataBinding.<FragmentVideoCategoryBinding>inflateInternal(inflater, R.layout.fragment_video_category, null, false, component);
  }

  public static FragmentVideoCategoryBinding bind(@NonNull View view) {
    // Binds to a view already inflated from fragment_video_category instead of creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the superclass lookup for R.layout.fragment_video_category to this type.
    return (FragmentVideoCategoryBinding)bind(component, view, R.layout.fragment_video_category);
  }
}
