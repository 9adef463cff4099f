/*
 * Exposes typed handles for the fragment_test_zone_book_mark_detail layout. One of them,
 * noInternetLayout, is a nested LayoutNoInternetBinding rather than a plain view. The protected
 * constructor stores whatever a subclass passes, the inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a view that is already
 * inflated. Overloads without a component fill in DataBindingUtil.getDefaultComponent() and call
 * the deprecated ones.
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

public abstract class FragmentTestZoneBookMarkDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final Button bookmarkButton;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final Button doubtButton;

  @NonNull
  public final Button languageSwitchButton;

  @NonNull
  public final TextView markingText;

  @NonNull
  public final Button nextButton;

  /**
   * Holds a binding, not a view, so the views of the included layout are reached through it.
   * FragmentTestZoneBookMarkDetailBindingImpl forwards invalidation, pending checks and the
   * lifecycle owner to it.
   */
  @NonNull
  public final LayoutNoInternetBinding noInternetLayout;

  @NonNull
  public final TextView noQuestion;

  @NonNull
  public final Button previousButton;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView sectionNameText;

  @NonNull
  public final ConstraintLayout testBookmarkLayout;

  @NonNull
  public final ConstraintLayout testDetailLayout;

  @NonNull
  public final TextView testTimerText;

  @NonNull
  public final ViewPager2 testViewPager;

  /**
   * Parameters are sorted by name, which puts noInternetLayout between nextButton and noQuestion.
   * FragmentTestZoneBookMarkDetailBindingImpl passes 1 as _localFieldCount, for the included
   * binding it observes.
   */
  protected FragmentTestZoneBookMarkDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, Button backButton, Button bookmarkButton, ConstraintLayout bottomLayout, Button doubtButton, Button languageSwitchButton, TextView markingText, Button nextButton, LayoutNoInternetBinding noInternetLayout, TextView noQuestion, Button previousButton, CircularProgressIndicator progressIndicator, TextView sectionNameText, ConstraintLayout testBookmarkLayout, ConstraintLayout testDetailLayout, TextView testTimerText, ViewPager2 testViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bookmarkButton = bookmarkButton;
    this.bottomLayout = bottomLayout;
    this.doubtButton = doubtButton;
    this.languageSwitchButton = languageSwitchButton;
    this.markingText = markingText;
    this.nextButton = nextButton;
    this.noInternetLayout = noInternetLayout;
    this.noQuestion = noQuestion;
    this.previousButton = previousButton;
    this.progressIndicator = progressIndicator;
    this.sectionNameText = sectionNameText;
    this.testBookmarkLayout = testBookmarkLayout;
    this.testDetailLayout = testDetailLayout;
    this.testTimerText = testTimerText;
    this.testViewPager = testViewPager;
  }

  @NonNull
  public static FragmentTestZoneBookMarkDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestZoneBookMarkDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflating R.layout.fragment_test_zone_book_mark_detail also inflates its include, whose
    // binding then appears in noInternetLayout.
    return ViewDataBinding.<FragmentTestZoneBookMarkDetailBinding>inflateInternal(inflater, R.layout.fragment_test_zone_book_mark_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTestZoneBookMarkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestZoneBookMarkDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves attaching the root to the caller.
    return ViewDataBinding.<FragmentTestZoneBookMarkDetailBinding>inflateInternal(inflater, R.layout.fragment_test_zone_book_mark_detail, null, false, component);
  }

  public static FragmentTestZoneBookMarkDetailBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTestZoneBookMarkDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library's bind returns the general binding type for the given
    // layout id.
    return (FragmentTestZoneBookMarkDetailBinding)bind(component, view, R.layout.fragment_test_zone_book_mark_detail);
  }
}
