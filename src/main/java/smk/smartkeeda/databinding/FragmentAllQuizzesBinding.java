/*
 * Exposes the views of the fragment_all_quizzes layout as public final fields: two
 * ConstraintLayouts, three RecyclerViews, a NestedScrollView, a Button, a TextInputEditText and
 * the LayoutNoInternetBinding of an included layout. Static inflate and bind factories resolve to
 * ViewDataBinding helpers with R.layout.fragment_all_quizzes. They substitute
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import smk.smartkeeda.R;

public abstract class FragmentAllQuizzesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView allChapterRecyclerView;

  @NonNull
  public final NestedScrollView allQuizNested;

  @NonNull
  public final RecyclerView allQuizRecyclerView;

  @NonNull
  public final RecyclerView allQuizRecyclerViewShimmer;

  @NonNull
  public final ConstraintLayout allQuizzesLayout;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final LayoutNoInternetBinding noInternetLayout;

  @NonNull
  public final TextInputEditText searchEditText;

  @NonNull
  public final ConstraintLayout searchLayout;

  /**
   * Stores each view reference as given. The subclass supplies them in this parameter order,
   * taking noInternetLayout from slot 9 between slots 6 and 7, and passes 1 as _localFieldCount
   * for that included binding.
   */
  protected FragmentAllQuizzesBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView allChapterRecyclerView, NestedScrollView allQuizNested, RecyclerView allQuizRecyclerView, RecyclerView allQuizRecyclerViewShimmer, ConstraintLayout allQuizzesLayout, Button closeButton, LayoutNoInternetBinding noInternetLayout, TextInputEditText searchEditText, ConstraintLayout searchLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allChapterRecyclerView = allChapterRecyclerView;
    this.allQuizNested = allQuizNested;
    this.allQuizRecyclerView = allQuizRecyclerView;
    this.allQuizRecyclerViewShimmer = allQuizRecyclerViewShimmer;
    this.allQuizzesLayout = allQuizzesLayout;
    this.closeButton = closeButton;
    this.noInternetLayout = noInternetLayout;
    this.searchEditText = searchEditText;
    this.searchLayout = searchLayout;
  }

  @NonNull
  public static FragmentAllQuizzesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Convenience overload that inflates the same layout with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllQuizzesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_all_quizzes and returns the binding tied to its
    // root view; attachToRoot decides whether that view is added to root.
    return ViewDataBinding.<FragmentAllQuizzesBinding>inflateInternal(inflater, R.layout.fragment_all_quizzes, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllQuizzesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllQuizzesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the returned view is detached and the caller must add it.
    return ViewDataBinding.<FragmentAllQuizzesBinding>inflateInternal(inflater, R.layout.fragment_all_quizzes, null, false, component);
  }

  public static FragmentAllQuizzesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllQuizzesBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so view must be the root of a fragment_all_quizzes layout.
    return (FragmentAllQuizzesBinding)bind(component, view, R.layout.fragment_all_quizzes);
  }
}
