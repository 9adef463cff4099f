/*
 * Gives typed, non-null access to the views of the fragment_test layout: two buttons, a collapsing
 * app bar, a ViewPager with its TabLayout, a ConstraintLayout and four TextViews. No layout is
 * included, so every field is a plain view. The static inflate and bind methods pass
 * R.layout.fragment_test to ViewDataBinding, which builds the concrete subclass and feeds the
 * found views to the protected constructor. Overloads without a component use DataBindingUtil's
 * default.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import smk.smartkeeda.R;

public abstract class FragmentTestBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final Button noteMessageButton;

  @NonNull
  public final AppBarLayout testAppBar;

  @NonNull
  public final CollapsingToolbarLayout testCollapsingToolbar;

  @NonNull
  public final TextView testDurationText;

  @NonNull
  public final ConstraintLayout testLayout;

  /**
   * This is the androidx.viewpager ViewPager, unlike the ViewPager2 held by
   * FragmentStrongVsWeakBinding, so adapters for it must match that class.
   */
  @NonNull
  public final ViewPager testPager;

  @NonNull
  public final TabLayout testTabLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView totalQuesText;

  @NonNull
  public final TextView totalTestsText;

  /**
   * Takes the eleven views in field order; each is assigned once here and cannot be replaced,
   * since the fields are final.
   */
  protected FragmentTestBinding(Object _bindingComponent, View _root, int _localFieldCount, Button backButton, Button noteMessageButton, AppBarLayout testAppBar, CollapsingToolbarLayout testCollapsingToolbar, TextView testDurationText, ConstraintLayout testLayout, ViewPager testPager, TabLayout testTabLayout, TextView titleText, TextView totalQuesText, TextView totalTestsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.noteMessageButton = noteMessageButton;
    this.testAppBar = testAppBar;
    this.testCollapsingToolbar = testCollapsingToolbar;
    this.testDurationText = testDurationText;
    this.testLayout = testLayout;
    this.testPager = testPager;
    this.testTabLayout = testTabLayout;
    this.titleText = titleText;
    this.totalQuesText = totalQuesText;
    this.totalTestsText = totalTestsText;
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTestBinding>inflateInternal(inflater, R.layout.fragment_test, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null root and attachToRoot false, so the root view gets no parent layout
   * parameters until the caller adds it to a parent.
   */
  @NonNull
  @Deprecated
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentTestBinding>inflateInternal(inflater, R.layout.fragment_test, null, false, component);
  }

  public static FragmentTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing fragment_test view tree instead of inflating one; the result is cast on the
   * assumption that the view came from that layout.
   */
  @Deprecated
  public static FragmentTestBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTestBinding)bind(component, view, R.layout.fragment_test);
  }
}
