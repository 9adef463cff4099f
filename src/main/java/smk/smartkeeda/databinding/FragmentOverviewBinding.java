/*
 * Abstract binding for the result-overview screen layout. It holds the layout's back Button, the
 * included no-internet layout as a child binding, a CircularProgressIndicator, a ConstraintLayout,
 * a TabLayout and a ViewPager as public final fields. The protected constructor sets each field
 * once. All static inflate and bind overloads resolve the fragment_overview resource. The
 * overloads without a component argument pass DataBindingUtil's default component, and the
 * deprecated ones take it explicitly.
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

public abstract class FragmentOverviewBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  /**
   * This is a child binding rather than a View because the layout is included; its own views are
   * reached through this object.
   */
  @NonNull
  public final LayoutNoInternetBinding noInternetLayout;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final ConstraintLayout resultOverviewLayout;

  @NonNull
  public final TabLayout resultOverviewTabLayout;

  @NonNull
  public final ViewPager resultOverviewViewPager;

  /**
   * The concrete subclass passes 1 as _localFieldCount, a single slot for the included no-internet
   * binding.
   */
  protected FragmentOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount, Button backButton, LayoutNoInternetBinding noInternetLayout, CircularProgressIndicator progressIndicator, ConstraintLayout resultOverviewLayout, TabLayout resultOverviewTabLayout, ViewPager resultOverviewViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.noInternetLayout = noInternetLayout;
    this.progressIndicator = progressIndicator;
    this.resultOverviewLayout = resultOverviewLayout;
    this.resultOverviewTabLayout = resultOverviewTabLayout;
    this.resultOverviewViewPager = resultOverviewViewPager;
  }

  @NonNull
  public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOverviewBinding>inflateInternal(inflater, R.layout.fragment_overview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the view is created detached and without parent layout params.
    return ViewDataBinding.<FragmentOverviewBinding>inflateInternal(inflater, R.layout.fragment_overview, null, false, component);
  }

  public static FragmentOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOverviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base binding the library returns for this layout id.
    return (FragmentOverviewBinding)bind(component, view, R.layout.fragment_overview);
  }
}
