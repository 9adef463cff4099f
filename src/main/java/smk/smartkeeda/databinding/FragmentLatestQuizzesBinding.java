/*
 * Holds typed references to the fragment_latest_quizzes views: a shimmer container, a recycler
 * view, a scroll view, the root constraint layout and the binding of an included no-internet
 * layout. The static inflate and bind factories resolve through ViewDataBinding with the
 * fragment_latest_quizzes layout id. The non-deprecated overloads use DataBindingUtil's default
 * component. The layout declares no variables, so this class has no setter or getter for model
 * data.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import smk.smartkeeda.R;

public abstract class FragmentLatestQuizzesBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerFrameLayout latestQuizRecyclerShimmer;

  @NonNull
  public final RecyclerView latestQuizRecyclerView;

  @NonNull
  public final ConstraintLayout latestQuizzesLayout;

  /**
   * A nested binding for the included layout rather than a view; use its root or its own fields to
   * reach its views.
   */
  @NonNull
  public final LayoutNoInternetBinding noInternetLayout;

  @NonNull
  public final NestedScrollView scroller;

  /**
   * Assigns each argument to its field in parameter order; the subclass passes 1 as the local
   * field count for the included binding.
   */
  protected FragmentLatestQuizzesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerFrameLayout latestQuizRecyclerShimmer, RecyclerView latestQuizRecyclerView,
      ConstraintLayout latestQuizzesLayout, LayoutNoInternetBinding noInternetLayout,
      NestedScrollView scroller) {
    super(_bindingComponent, _root, _localFieldCount);
    this.latestQuizRecyclerShimmer = latestQuizRecyclerShimmer;
    this.latestQuizRecyclerView = latestQuizRecyclerView;
    this.latestQuizzesLayout = latestQuizzesLayout;
    this.noInternetLayout = noInternetLayout;
    this.scroller = scroller;
  }

  /**
   * attachToRoot true adds the inflated layout to root; false lets root only supply layout
   * parameters.
   */
  @NonNull
  public static FragmentLatestQuizzesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLatestQuizzesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLatestQuizzesBinding>inflateInternal(inflater, R.layout.fragment_latest_quizzes, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the result is detached.
   */
  @NonNull
  public static FragmentLatestQuizzesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLatestQuizzesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLatestQuizzesBinding>inflateInternal(inflater, R.layout.fragment_latest_quizzes, null, false, component);
  }

  /**
   * The view must be the root of a fragment_latest_quizzes inflation for the cast in the
   * two-argument form to hold.
   */
  @NonNull
  public static FragmentLatestQuizzesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLatestQuizzesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLatestQuizzesBinding)bind(component, view, R.layout.fragment_latest_quizzes);
  }
}
