/*
 * Holds the views of fragment_quiz_book_mark as typed final fields, with noInternetLayout holding
 * the binding of an included layout instead of a view. The static inflate and bind overloads all
 * hand R.layout.fragment_quiz_book_mark to ViewDataBinding helpers, filling in
 * DataBindingUtil.getDefaultComponent() when no component is given.
 * FragmentQuizBookMarkBindingImpl supplies the references through the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import smk.smartkeeda.R;

public abstract class FragmentQuizBookMarkBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bookMarkQuizLayout;

  @NonNull
  public final RecyclerView bookmarksCategoryRecycler;

  @NonNull
  public final RecyclerView bookmarksCategoryRecyclerShimmer;

  @NonNull
  public final TextView goToQuizzes;

  @NonNull
  public final ConstraintLayout noBookMarkLayout;

  /**
   * Reach the included layout's views through this child binding's own fields; it is a binding,
   * not a View.
   */
  @NonNull
  public final LayoutNoInternetBinding noInternetLayout;

  /**
   * FragmentQuizBookMarkBindingImpl passes 1 as _localFieldCount, the one slot the base class uses
   * to observe noInternetLayout.
   */
  protected FragmentQuizBookMarkBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout bookMarkQuizLayout, RecyclerView bookmarksCategoryRecycler, RecyclerView bookmarksCategoryRecyclerShimmer, TextView goToQuizzes, ConstraintLayout noBookMarkLayout, LayoutNoInternetBinding noInternetLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookMarkQuizLayout = bookMarkQuizLayout;
    this.bookmarksCategoryRecycler = bookmarksCategoryRecycler;
    this.bookmarksCategoryRecyclerShimmer = bookmarksCategoryRecyclerShimmer;
    this.goToQuizzes = goToQuizzes;
    this.noBookMarkLayout = noBookMarkLayout;
    this.noInternetLayout = noInternetLayout;
  }

  @NonNull
  public static FragmentQuizBookMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: false means root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuizBookMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQuizBookMarkBinding>inflateInternal(inflater, R.layout.fragment_quiz_book_mark, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuizBookMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuizBookMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the new tree is not attached here.
    return ViewDataBinding.<FragmentQuizBookMarkBinding>inflateInternal(inflater, R.layout.fragment_quiz_book_mark, null, false, component);
  }

  public static FragmentQuizBookMarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuizBookMarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_quiz_book_mark, the layout id passed along.
    return (FragmentQuizBookMarkBinding)bind(component, view, R.layout.fragment_quiz_book_mark);
  }
}
