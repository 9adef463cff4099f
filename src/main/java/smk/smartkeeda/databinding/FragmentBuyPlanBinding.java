/*
 * Declares the typed handle for the buy-plan screen: fourteen final view fields covering the app
 * bar, tabs, pager, a RecyclerView, bottom layouts, the continue button and the total texts, set
 * once by a subclass constructor. The inflate methods build it from R.layout.fragment_buy_plan,
 * and bind wraps a view already inflated from that layout. The overloads without a component pass
 * DataBindingUtil's default component. No included bindings appear among the fields, so every
 * field is a plain view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import smk.smartkeeda.R;

public abstract class FragmentBuyPlanBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppBarLayout buyPlanAppBar;

  @NonNull
  public final CollapsingToolbarLayout buyPlanCollapsingToolbar;

  @NonNull
  public final ConstraintLayout buyPlanLayout;

  @NonNull
  public final TabLayout buyPlanTabLayout;

  /**
   * A ViewPager2 whose pages come from an adapter the caller sets.
   */
  @NonNull
  public final ViewPager2 buyPlanViewPager;

  @NonNull
  public final Button continueButton;

  /**
   * A second list besides the pager; its adapter is set by the caller.
   */
  @NonNull
  public final RecyclerView extraRecycler;

  @NonNull
  public final ConstraintLayout lla;

  /**
   * Held as a plain View, so no type-specific methods are available on it.
   */
  @NonNull
  public final View separatorLine;

  @NonNull
  public final Button settingButton;

  /**
   * The text is set by callers; this class binds no values into it.
   */
  @NonNull
  public final TextView totalPlansText;

  @NonNull
  public final TextView totalPriceText;

  /**
   * Parameters follow field-name order. There are four ConstraintLayouts and two TextViews among
   * them, so a swapped position compiles and silently assigns the wrong view.
   */
  protected FragmentBuyPlanBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout bottom, ConstraintLayout bottomLayout, AppBarLayout buyPlanAppBar, CollapsingToolbarLayout buyPlanCollapsingToolbar, ConstraintLayout buyPlanLayout, TabLayout buyPlanTabLayout, ViewPager2 buyPlanViewPager, Button continueButton, RecyclerView extraRecycler, ConstraintLayout lla, View separatorLine, Button settingButton, TextView totalPlansText, TextView totalPriceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.bottomLayout = bottomLayout;
    this.buyPlanAppBar = buyPlanAppBar;
    this.buyPlanCollapsingToolbar = buyPlanCollapsingToolbar;
    this.buyPlanLayout = buyPlanLayout;
    this.buyPlanTabLayout = buyPlanTabLayout;
    this.buyPlanViewPager = buyPlanViewPager;
    this.continueButton = continueButton;
    this.extraRecycler = extraRecycler;
    this.lla = lla;
    this.separatorLine = separatorLine;
    this.settingButton = settingButton;
    this.totalPlansText = totalPlansText;
    this.totalPriceText = totalPriceText;
  }

  @NonNull
  public static FragmentBuyPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBuyPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_buy_plan through the base class; a null component is accepted.
    return ViewDataBinding.<FragmentBuyPlanBinding>inflateInternal(inflater, R.layout.fragment_buy_plan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBuyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBuyPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller adds the root view itself.
    return ViewDataBinding.<FragmentBuyPlanBinding>inflateInternal(inflater, R.layout.fragment_buy_plan, null, false, component);
  }

  public static FragmentBuyPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBuyPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of fragment_buy_plan.
    return (FragmentBuyPlanBinding)bind(component, view, R.layout.fragment_buy_plan);
  }
}
