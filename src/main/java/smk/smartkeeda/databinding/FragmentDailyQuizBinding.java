/*
 * Gives typed access to the daily quiz screen's views, a TabLayout and ViewPager under a
 * collapsing app bar, and builds bindings for the fragment_daily_quiz layout. Inflate and bind
 * overloads without a component use DataBindingUtil's default and delegate to deprecated overloads
 * that call ViewDataBinding with R.layout.fragment_daily_quiz. Subclasses find the views and pass
 * them to the protected constructor, which stores them.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import smk.smartkeeda.R;

public abstract class FragmentDailyQuizBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout dailyQuizAppBar;

  @NonNull
  public final CollapsingToolbarLayout dailyQuizCollapsingToolbar;

  @NonNull
  public final TabLayout dailyQuizTabLayout;

  @NonNull
  public final ViewPager dailyQuizViewPager;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final Button settingButton;

  /**
   * Stores each view unchanged; _localFieldCount is forwarded so ViewDataBinding can size its
   * tracking of observed objects.
   */
  protected FragmentDailyQuizBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout dailyQuizAppBar, CollapsingToolbarLayout dailyQuizCollapsingToolbar, TabLayout dailyQuizTabLayout, ViewPager dailyQuizViewPager, View separatorLine, Button settingButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dailyQuizAppBar = dailyQuizAppBar;
    this.dailyQuizCollapsingToolbar = dailyQuizCollapsingToolbar;
    this.dailyQuizTabLayout = dailyQuizTabLayout;
    this.dailyQuizViewPager = dailyQuizViewPager;
    this.separatorLine = separatorLine;
    this.settingButton = settingButton;
  }

  @NonNull
  public static FragmentDailyQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. If attachToRoot is true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDailyQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the daily quiz layout and returns its binding, typed as this class.
    return ViewDataBinding.<FragmentDailyQuizBinding>inflateInternal(inflater, R.layout.fragment_daily_quiz, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDailyQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDailyQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false leave the returned root unattached.
    return ViewDataBinding.<FragmentDailyQuizBinding>inflateInternal(inflater, R.layout.fragment_daily_quiz, null, false, component);
  }

  public static FragmentDailyQuizBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDailyQuizBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_daily_quiz layout for the binding found to be this
    // type.
    return (FragmentDailyQuizBinding)bind(component, view, R.layout.fragment_daily_quiz);
  }
}
