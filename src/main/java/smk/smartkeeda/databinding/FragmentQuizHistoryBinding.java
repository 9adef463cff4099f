/*
 * Holds the views of fragment_quiz_history as typed final fields, among them two RecyclerViews, a
 * NestedScrollView and noInternetLayout, the binding of an included layout. Every static inflate
 * and bind overload passes R.layout.fragment_quiz_history to a ViewDataBinding helper, with
 * DataBindingUtil.getDefaultComponent() filling in a missing component.
 * FragmentQuizHistoryBindingImpl supplies the references through the protected constructor.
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

import smk.smartkeeda.R;

public abstract class FragmentQuizHistoryBinding extends ViewDataBinding {
  /**
   * Child binding of the included layout, not a view; use its own fields for its views.
   */
  @NonNull
  public final LayoutNoInternetBinding noInternetLayout;

  @NonNull
  public final ConstraintLayout noQuizHistoryLayout;

  @NonNull
  public final RecyclerView quizHistoryRecyclerShimmer;

  @NonNull
  public final RecyclerView quizHistoryRecyclerView;

  @NonNull
  public final NestedScrollView quizHistoryScroller;

  /**
   * noInternetLayout is first here though FragmentQuizHistoryBindingImpl takes it from the last
   * slot, 5; the references are kept unchecked.
   */
  protected FragmentQuizHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutNoInternetBinding noInternetLayout, ConstraintLayout noQuizHistoryLayout, RecyclerView quizHistoryRecyclerShimmer, RecyclerView quizHistoryRecyclerView, NestedScrollView quizHistoryScroller) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noInternetLayout = noInternetLayout;
    this.noQuizHistoryLayout = noQuizHistoryLayout;
    this.quizHistoryRecyclerShimmer = quizHistoryRecyclerShimmer;
    this.quizHistoryRecyclerView = quizHistoryRecyclerView;
    this.quizHistoryScroller = quizHistoryScroller;
  }

  @NonNull
  public static FragmentQuizHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuizHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which tree is inflated; attachToRoot false leaves it detached from
    // root.
    return ViewDataBinding.<FragmentQuizHistoryBinding>inflateInternal(inflater, R.layout.fragment_quiz_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuizHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuizHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and leaves the result unattached.
    return ViewDataBinding.<FragmentQuizHistoryBinding>inflateInternal(inflater, R.layout.fragment_quiz_history, null, false, component);
  }

  public static FragmentQuizHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuizHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from fragment_quiz_history.
    return (FragmentQuizHistoryBinding)bind(component, view, R.layout.fragment_quiz_history);
  }
}
