/*
 * Gives typed access to the views of the fragment_review layout, including the binding of its
 * included no-internet layout. Callers get an instance from inflate, which inflates
 * R.layout.fragment_review, or from bind, which wraps a view tree already inflated from that
 * layout. Both routes go through ViewDataBinding, which builds the concrete subclass and passes
 * each located view into the protected constructor. The view fields are final, so they stay fixed
 * for the life of the binding.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import smk.smartkeeda.R;

public abstract class FragmentReviewBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final ConstraintLayout categoryBackground;

  @NonNull
  public final ImageView categoryImage;

  /**
   * Holds the nested binding of the included layout rather than a plain view, so that layout's own
   * views and pending work are reached through it.
   */
  @NonNull
  public final LayoutNoInternetBinding noInternetLayout;

  @NonNull
  public final AppBarLayout reviewAppBar;

  @NonNull
  public final CollapsingToolbarLayout reviewCollapsingToolbar;

  @NonNull
  public final ConstraintLayout reviewLayout;

  @NonNull
  public final RecyclerView reviewRecyclerView;

  @NonNull
  public final ShimmerFrameLayout reviewShimmer;

  @NonNull
  public final Toolbar reviewToolbar;

  @NonNull
  public final View separatorLine;

  /**
   * Only a subclass calls this. _localFieldCount tells ViewDataBinding how many observed fields to
   * track. The view arguments are assigned by position, so each must be the layout's view for that
   * same field.
   */
  protected FragmentReviewBinding(Object _bindingComponent, View _root, int _localFieldCount, Button backButton, ConstraintLayout categoryBackground, ImageView categoryImage, LayoutNoInternetBinding noInternetLayout, AppBarLayout reviewAppBar, CollapsingToolbarLayout reviewCollapsingToolbar, ConstraintLayout reviewLayout, RecyclerView reviewRecyclerView, ShimmerFrameLayout reviewShimmer, Toolbar reviewToolbar, View separatorLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.categoryBackground = categoryBackground;
    this.categoryImage = categoryImage;
    this.noInternetLayout = noInternetLayout;
    this.reviewAppBar = reviewAppBar;
    this.reviewCollapsingToolbar = reviewCollapsingToolbar;
    this.reviewLayout = reviewLayout;
    this.reviewRecyclerView = reviewRecyclerView;
    this.reviewShimmer = reviewShimmer;
    this.reviewToolbar = reviewToolbar;
    this.separatorLine = separatorLine;
  }

  @NonNull
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component. As with LayoutInflater, when root is given and
    // attachToRoot is false, root only supplies layout parameters and the returned view stays
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_review and returns the binding ViewDataBinding creates for that layout,
    // with its views already located.
    return ViewDataBinding.<FragmentReviewBinding>inflateInternal(inflater, R.layout.fragment_review, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and no attach flag, so the root view has no parent layout parameters until
    // the caller adds it somewhere.
    return ViewDataBinding.<FragmentReviewBinding>inflateInternal(inflater, R.layout.fragment_review, null, false, component);
  }

  public static FragmentReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view whose tree came from fragment_review; the cast narrows the base result to
    // this type.
    return (FragmentReviewBinding)bind(component, view, R.layout.fragment_review);
  }
}
