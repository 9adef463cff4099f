/*
 * Holds typed, final references to the views of the fragment_exam layout, so screen code can reach
 * each one without an id lookup. Every factory method ends in the base class's inflateInternal or
 * bind with R.layout.fragment_exam. That call builds the concrete binding, which finds the views
 * in the tree and hands them to the protected constructor. The nested no-internet layout is
 * exposed as its own binding object rather than as a plain view, so it keeps its own views and
 * rebinding state.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

import smk.smartkeeda.R;
import smk.smartkeeda.compose.util.ExtendedWebView;

/**
 * Abstract with a protected constructor, so callers obtain instances through the static inflate
 * and bind factories below rather than by constructing one directly.
 */
public abstract class FragmentExamBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final ImageView categoryBackground;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final AppBarLayout examAppBar;

  @NonNull
  public final CollapsingToolbarLayout examCollapsingToolbar;

  @NonNull
  public final ConstraintLayout examLayout;

  @NonNull
  public final RecyclerView examRecyclerView;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ExtendedWebView mainWebView;

  /**
   * The included no-internet layout arrives as a child binding; its inner views are reached
   * through this object, and the concrete class forwards invalidation, lifecycle and binding
   * passes to it.
   */
  @NonNull
  public final LayoutNoInternetBinding noInternetLayout;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextInputEditText searchEditText;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final ConstraintLayout whatsNewWebLayout;

  /**
   * _localFieldCount tells the base class how many observed sub-objects this binding tracks. Views
   * are assigned strictly in parameter order, so a subclass must pass them exactly matching this
   * signature, or views of the same type end up in each other's fields.
   */
  protected FragmentExamBinding(Object _bindingComponent, View _root, int _localFieldCount, Button backButton, ImageView categoryBackground, ImageView categoryImage, Button closeButton, AppBarLayout examAppBar, CollapsingToolbarLayout examCollapsingToolbar, ConstraintLayout examLayout, RecyclerView examRecyclerView, ConstraintLayout layoutContent, ExtendedWebView mainWebView, LayoutNoInternetBinding noInternetLayout, CircularProgressIndicator progressIndicator, TextInputEditText searchEditText, ConstraintLayout searchLayout, View separatorLine, ConstraintLayout whatsNewWebLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.categoryBackground = categoryBackground;
    this.categoryImage = categoryImage;
    this.closeButton = closeButton;
    this.examAppBar = examAppBar;
    this.examCollapsingToolbar = examCollapsingToolbar;
    this.examLayout = examLayout;
    this.examRecyclerView = examRecyclerView;
    this.layoutContent = layoutContent;
    this.mainWebView = mainWebView;
    this.noInternetLayout = noInternetLayout;
    this.progressIndicator = progressIndicator;
    this.searchEditText = searchEditText;
    this.searchLayout = searchLayout;
    this.separatorLine = separatorLine;
    this.whatsNewWebLayout = whatsNewWebLayout;
  }

  @NonNull
  public static FragmentExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default binding component and delegates to the four-argument
    // overload, so both paths share one inflation route.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: when attachToRoot is true the inflated tree is already a child
    // of root and must not be added again; a non-null root also supplies layout params.
    return ViewDataBinding.<FragmentExamBinding>inflateInternal(inflater, R.layout.fragment_exam, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and its root gets no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with false attach returns the tree unattached; the component argument is passed
    // through unchanged.
    return ViewDataBinding.<FragmentExamBinding>inflateInternal(inflater, R.layout.fragment_exam, null, false, component);
  }

  public static FragmentExamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExamBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_exam layout. The cast holds because the
    // base bind chooses the binding class from that layout id.
    return (FragmentExamBinding)bind(component, view, R.layout.fragment_exam);
  }
}
