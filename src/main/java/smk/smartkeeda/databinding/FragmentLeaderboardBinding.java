/*
 * Holds typed references to the fragment_leaderboard views: a coordinator root, a collapsing app
 * bar with its toolbar and back button, a recycler view, a progress bar, a separator and the
 * binding of an included no-internet layout. The static inflate and bind factories resolve through
 * ViewDataBinding with the fragment_leaderboard layout id. The non-deprecated overloads use
 * DataBindingUtil's default component. No bindable variables are declared, so the class exposes
 * only views and factories.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import smk.smartkeeda.R;

/**
 * Abstract, with its fields assigned once in the constructor; the concrete subclass is responsible
 * for running the bindings.
 */
public abstract class FragmentLeaderboardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final AppBarLayout leaderboardAppBar;

  @NonNull
  public final CollapsingToolbarLayout leaderboardCollapsingToolbar;

  @NonNull
  public final CoordinatorLayout leaderboardLayout;

  @NonNull
  public final RecyclerView leaderboardRecyclerView;

  @NonNull
  public final Toolbar leaderboardToolbar;

  /**
   * A nested binding for the included layout, not a view; its root view is reached through the
   * binding.
   */
  @NonNull
  public final LayoutNoInternetBinding noInternetLayout;

  @NonNull
  public final ProgressBar progressIndicator;

  /**
   * Typed as a plain View, so only the base View methods are available without a cast.
   */
  @NonNull
  public final View separatorLine;

  /**
   * Fields are set in parameter order, so the caller must pass the views in exactly this sequence.
   */
  protected FragmentLeaderboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, AppBarLayout leaderboardAppBar,
      CollapsingToolbarLayout leaderboardCollapsingToolbar, CoordinatorLayout leaderboardLayout,
      RecyclerView leaderboardRecyclerView, Toolbar leaderboardToolbar,
      LayoutNoInternetBinding noInternetLayout, ProgressBar progressIndicator,
      View separatorLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.leaderboardAppBar = leaderboardAppBar;
    this.leaderboardCollapsingToolbar = leaderboardCollapsingToolbar;
    this.leaderboardLayout = leaderboardLayout;
    this.leaderboardRecyclerView = leaderboardRecyclerView;
    this.leaderboardToolbar = leaderboardToolbar;
    this.noInternetLayout = noInternetLayout;
    this.progressIndicator = progressIndicator;
    this.separatorLine = separatorLine;
  }

  /**
   * attachToRoot true adds the inflated layout to root; false uses root only for layout
   * parameters.
   */
  @NonNull
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLeaderboardBinding>inflateInternal(inflater, R.layout.fragment_leaderboard, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent.
   */
  @NonNull
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLeaderboardBinding>inflateInternal(inflater, R.layout.fragment_leaderboard, null, false, component);
  }

  /**
   * The view must be the root of a fragment_leaderboard inflation, because the two-argument form
   * casts the result to this type.
   */
  @NonNull
  public static FragmentLeaderboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeaderboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLeaderboardBinding)bind(component, view, R.layout.fragment_leaderboard);
  }
}
