/*
 * Declares a typed handle for the live-quiz fragment's layout. Each id-bearing view, plus the
 * included no-internet binding, is exposed as a public final field that the constructor sets once.
 * The inflate overloads all reach inflateInternal with R.layout.fragment_live_quiz, and the bind
 * overloads attach to an already inflated view. Overloads without a component argument fall back
 * to DataBindingUtil's default component.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;

import smk.smartkeeda.R;

public abstract class FragmentLiveQuizBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerFrameLayout contentLayout;

  @NonNull
  public final ConstraintLayout liveQuizFragment;

  @NonNull
  public final ViewPager2 liveQuizPager;

  @NonNull
  public final ViewPager2 liveQuizPagerShimmer;

  /**
   * A nested binding object, not a view. The included layout's views are reached through its own
   * fields.
   */
  @NonNull
  public final LayoutNoInternetBinding noInternetLayout;

  @NonNull
  public final ConstraintLayout noLiveQuizLayout;

  @NonNull
  public final TextView noLiveQuizText;

  @NonNull
  public final ViewPager2 winnersListPager;

  /**
   * _localFieldCount is the number of observable slots the concrete subclass tracks;
   * FragmentLiveQuizBindingImpl passes 1. The views arrive already found and cast.
   */
  protected FragmentLiveQuizBinding(Object _bindingComponent, View _root, int _localFieldCount, ShimmerFrameLayout contentLayout, ConstraintLayout liveQuizFragment, ViewPager2 liveQuizPager, ViewPager2 liveQuizPagerShimmer, LayoutNoInternetBinding noInternetLayout, ConstraintLayout noLiveQuizLayout, TextView noLiveQuizText, ViewPager2 winnersListPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.liveQuizFragment = liveQuizFragment;
    this.liveQuizPager = liveQuizPager;
    this.liveQuizPagerShimmer = liveQuizPagerShimmer;
    this.noInternetLayout = noInternetLayout;
    this.noLiveQuizLayout = noLiveQuizLayout;
    this.noLiveQuizText = noLiveQuizText;
    this.winnersListPager = winnersListPager;
  }

  @NonNull
  public static FragmentLiveQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated tree is added to root or only
    // measured against it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component is passed as an Object and handed straight to inflateInternal without being
    // checked here.
    return ViewDataBinding.<FragmentLiveQuizBinding>inflateInternal(inflater, R.layout.fragment_live_quiz, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the inflated tree stays detached and its root layout params are not
    // resolved against a container.
    return ViewDataBinding.<FragmentLiveQuizBinding>inflateInternal(inflater, R.layout.fragment_live_quiz, null, false, component);
  }

  public static FragmentLiveQuizBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveQuizBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_live_quiz hierarchy.
    return (FragmentLiveQuizBinding)bind(component, view, R.layout.fragment_live_quiz);
  }
}
