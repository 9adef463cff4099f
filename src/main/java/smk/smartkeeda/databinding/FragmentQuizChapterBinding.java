/*
 * Holds the views of fragment_quiz_chapter as typed final fields: a button, two images, a progress
 * indicator, app bar parts, a RecyclerView, a NestedScrollView and noInternetLayout, which holds
 * the binding of an included layout rather than a view. The static inflate and bind overloads all
 * pass R.layout.fragment_quiz_chapter to ViewDataBinding helpers, using
 * DataBindingUtil.getDefaultComponent() when no component is given. FragmentQuizChapterBindingImpl
 * builds the instance through the protected constructor.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import smk.smartkeeda.R;

public abstract class FragmentQuizChapterBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final ImageView categoryBackground;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * A child binding for the included layout; its views are reached through its own fields.
   */
  @NonNull
  public final LayoutNoInternetBinding noInternetLayout;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final AppBarLayout quizChapterAppBar;

  @NonNull
  public final CollapsingToolbarLayout quizChapterCollapsingToolbar;

  @NonNull
  public final ConstraintLayout quizChapterLayout;

  @NonNull
  public final RecyclerView quizChapterRecyclerView;

  @NonNull
  public final NestedScrollView quizChapterScrollView;

  @NonNull
  public final View separatorLine;

  /**
   * Argument order here differs from the slot order in FragmentQuizChapterBindingImpl:
   * noInternetLayout comes fifth yet is read from slot 12, so keep both in step when adding a
   * view.
   */
  protected FragmentQuizChapterBinding(Object _bindingComponent, View _root, int _localFieldCount, Button backButton, ImageView categoryBackground, ImageView categoryImage, ConstraintLayout layoutContent, LayoutNoInternetBinding noInternetLayout, CircularProgressIndicator progressIndicator, AppBarLayout quizChapterAppBar, CollapsingToolbarLayout quizChapterCollapsingToolbar, ConstraintLayout quizChapterLayout, RecyclerView quizChapterRecyclerView, NestedScrollView quizChapterScrollView, View separatorLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.categoryBackground = categoryBackground;
    this.categoryImage = categoryImage;
    this.layoutContent = layoutContent;
    this.noInternetLayout = noInternetLayout;
    this.progressIndicator = progressIndicator;
    this.quizChapterAppBar = quizChapterAppBar;
    this.quizChapterCollapsingToolbar = quizChapterCollapsingToolbar;
    this.quizChapterLayout = quizChapterLayout;
    this.quizChapterRecyclerView = quizChapterRecyclerView;
    this.quizChapterScrollView = quizChapterScrollView;
    this.separatorLine = separatorLine;
  }

  @NonNull
  public static FragmentQuizChapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component; attachToRoot false means root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuizChapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQuizChapterBinding>inflateInternal(inflater, R.layout.fragment_quiz_chapter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuizChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuizChapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentQuizChapterBinding>inflateInternal(inflater, R.layout.fragment_quiz_chapter, null, false, component);
  }

  public static FragmentQuizChapterBinding bind(@NonNull View view) {
    // Wraps a tree already inflated from fragment_quiz_chapter rather than creating views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuizChapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view coming from fragment_quiz_chapter, the layout id handed over.
    return (FragmentQuizChapterBinding)bind(component, view, R.layout.fragment_quiz_chapter);
  }
}
