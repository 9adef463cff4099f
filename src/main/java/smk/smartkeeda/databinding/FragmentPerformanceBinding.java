/*
 * Gives typed access to the views of the fragment_performance layout: a back button, a tab bar
 * paired with a ViewPager2, three ConstraintLayout sections, a progress indicator, a count text
 * and an included no-internet binding. The static inflate overloads create a fresh tree, and the
 * bind overloads wrap a view already inflated from that layout. Every path hands the layout id to
 * a ViewDataBinding helper that builds the concrete subclass. The constructor sets the final view
 * fields once, so callers can keep the references for as long as the binding lives.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import smk.smartkeeda.R;

public abstract class FragmentPerformanceBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final TabLayout graphTabLayout;

  @NonNull
  public final ViewPager2 graphViewPager;

  /**
   * A nested binding rather than a View; its own fields expose the views inside the included
   * layout.
   */
  @NonNull
  public final LayoutNoInternetBinding noInternetLayout;

  @NonNull
  public final ConstraintLayout noTestAttemptedLayout;

  @NonNull
  public final ConstraintLayout performanceGraphContent;

  @NonNull
  public final ConstraintLayout performanceGraphLayout;

  /**
   * Exposed for callers to show or hide; nothing in this binding changes it.
   */
  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView testCount;

  /**
   * Parameters arrive in alphabetical field order, and subclasses must pass already-located views
   * in exactly this order.
   */
  protected FragmentPerformanceBinding(Object _bindingComponent, View _root, int _localFieldCount, Button backButton, TabLayout graphTabLayout, ViewPager2 graphViewPager, LayoutNoInternetBinding noInternetLayout, ConstraintLayout noTestAttemptedLayout, ConstraintLayout performanceGraphContent, ConstraintLayout performanceGraphLayout, CircularProgressIndicator progressIndicator, TextView testCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.graphTabLayout = graphTabLayout;
    this.graphViewPager = graphViewPager;
    this.noInternetLayout = noInternetLayout;
    this.noTestAttemptedLayout = noTestAttemptedLayout;
    this.performanceGraphContent = performanceGraphContent;
    this.performanceGraphLayout = performanceGraphLayout;
    this.progressIndicator = progressIndicator;
    this.testCount = testCount;
  }

  @NonNull
  public static FragmentPerformanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which stays null unless DataBindingUtil was given one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPerformanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters to the returned root view.
    return ViewDataBinding.<FragmentPerformanceBinding>inflateInternal(inflater, R.layout.fragment_performance, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Suits callers that attach the view themselves, since the next overload inflates with no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPerformanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the root view is returned detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentPerformanceBinding>inflateInternal(inflater, R.layout.fragment_performance, null, false, component);
  }

  public static FragmentPerformanceBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPerformanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of a fragment_performance tree, and the layout id selects which
    // binding class the helper builds.
    return (FragmentPerformanceBinding)bind(component, view, R.layout.fragment_performance);
  }
}
