/*
 * Exposes the views of the fragment_accuracy layout as public final fields: a ConstraintLayout, a
 * TabLayout, a ViewPager, a Button, a CircularProgressIndicator and the LayoutNoInternetBinding of
 * an included layout. Static inflate and bind factories all resolve to inflateInternal or bind
 * with R.layout.fragment_accuracy. They use DataBindingUtil.getDefaultComponent() when no
 * component is given.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import smk.smartkeeda.R;

public abstract class FragmentAccuracyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout accuracyLayout;

  @NonNull
  public final TabLayout accuracyTabLayout;

  @NonNull
  public final ViewPager accuracyViewPager;

  @NonNull
  public final Button backButton;

  @NonNull
  public final LayoutNoInternetBinding noInternetLayout;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  /**
   * Fields are filled in parameter order, which differs from the view slots the subclass maps them
   * from. The subclass passes 1 as _localFieldCount for the included noInternetLayout.
   */
  protected FragmentAccuracyBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout accuracyLayout, TabLayout accuracyTabLayout, ViewPager accuracyViewPager, Button backButton, LayoutNoInternetBinding noInternetLayout, CircularProgressIndicator progressIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accuracyLayout = accuracyLayout;
    this.accuracyTabLayout = accuracyTabLayout;
    this.accuracyViewPager = accuracyViewPager;
    this.backButton = backButton;
    this.noInternetLayout = noInternetLayout;
    this.progressIndicator = progressIndicator;
  }

  @NonNull
  public static FragmentAccuracyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the component overload with the default component, so both paths inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccuracyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccuracyBinding>inflateInternal(inflater, R.layout.fragment_accuracy, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccuracyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccuracyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root view's layout parameters are not resolved against a
    // container and the view is returned detached.
    return ViewDataBinding.<FragmentAccuracyBinding>inflateInternal(inflater, R.layout.fragment_accuracy, null, false, component);
  }

  public static FragmentAccuracyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccuracyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in is expected to be the root of a fragment_accuracy layout for the cast to
    // hold.
    return (FragmentAccuracyBinding)bind(component, view, R.layout.fragment_accuracy);
  }
}
