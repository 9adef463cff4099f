/*
 * Declares the typed handle for the bookmark detail layout: fourteen view fields plus the included
 * no-internet binding, all final and filled once by a subclass constructor. The static inflate
 * methods build it from R.layout.fragment_book_mark_detail, and bind wraps a view that is already
 * inflated. The overloads without a component argument pass DataBindingUtil's default component.
 * Callers reach the buttons, pager and texts through these fields instead of looking views up by
 * id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import smk.smartkeeda.R;

public abstract class FragmentBookMarkDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final Button bookmarkButton;

  @NonNull
  public final ConstraintLayout bookmarkDetailLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final Button doubtButton;

  @NonNull
  public final Button languageSwitchButton;

  @NonNull
  public final Button nextButton;

  /**
   * A nested binding rather than a View; the included layout's own views are reached through its
   * fields.
   */
  @NonNull
  public final LayoutNoInternetBinding noInternetLayout;

  @NonNull
  public final Button previousButton;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView quesTimerText;

  @NonNull
  public final TextView questionNumberText;

  @NonNull
  public final ConstraintLayout quizDetailLayout;

  /**
   * A ViewPager2, so its pages come from an adapter set by the caller, not from this binding.
   */
  @NonNull
  public final ViewPager2 quizViewPager;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters follow field-name order, not layout order. Several are Buttons or
   * ConstraintLayouts, so passing two of them in swapped positions still compiles and silently
   * mixes up the fields.
   */
  protected FragmentBookMarkDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, Button backButton, Button bookmarkButton, ConstraintLayout bookmarkDetailLayout, ConstraintLayout bottomLayout, Button doubtButton, Button languageSwitchButton, Button nextButton, LayoutNoInternetBinding noInternetLayout, Button previousButton, CircularProgressIndicator progressIndicator, TextView quesTimerText, TextView questionNumberText, ConstraintLayout quizDetailLayout, ViewPager2 quizViewPager, TextView titleText) {
    // _localFieldCount tells the base class how many observable slots to reserve for change
    // tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bookmarkButton = bookmarkButton;
    this.bookmarkDetailLayout = bookmarkDetailLayout;
    this.bottomLayout = bottomLayout;
    this.doubtButton = doubtButton;
    this.languageSwitchButton = languageSwitchButton;
    this.nextButton = nextButton;
    this.noInternetLayout = noInternetLayout;
    this.previousButton = previousButton;
    this.progressIndicator = progressIndicator;
    this.quesTimerText = quesTimerText;
    this.questionNumberText = questionNumberText;
    this.quizDetailLayout = quizDetailLayout;
    this.quizViewPager = quizViewPager;
    this.titleText = titleText;
  }

  @NonNull
  public static FragmentBookMarkDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookMarkDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding created for it; a null
    // component is accepted.
    return ViewDataBinding.<FragmentBookMarkDetailBinding>inflateInternal(inflater, R.layout.fragment_book_mark_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookMarkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookMarkDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentBookMarkDetailBinding>inflateInternal(inflater, R.layout.fragment_book_mark_detail, null, false, component);
  }

  public static FragmentBookMarkDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookMarkDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of fragment_book_mark_detail; the layout id lets
    // the base class pick the matching binding.
    return (FragmentBookMarkDetailBinding)bind(component, view, R.layout.fragment_book_mark_detail);
  }
}
