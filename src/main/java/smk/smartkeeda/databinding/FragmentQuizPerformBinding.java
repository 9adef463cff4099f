/*
 * Declares typed, public handles for every view of fragment_quiz_perform that the binding tracks:
 * text views, buttons, layouts, a drawer, a pager, a list, a progress indicator, a floating button
 * and one child binding for an included layout. The protected constructor receives these already
 * located and stores each in a final field, so callers read them without view lookups. The static
 * inflate and bind overloads build or wrap the tree for that layout and return the concrete
 * binding, filling in the default component when none is given.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import smk.smartkeeda.R;

public abstract class FragmentQuizPerformBinding extends ViewDataBinding {
  @NonNull
  public final TextView attemptedText;

  @NonNull
  public final Button backButton;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView categoryNameText;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final Button languageSwitchButton;

  @NonNull
  public final TextView markingText;

  @NonNull
  public final Button nextButton;

  /**
   * Unlike the other fields this holds a binding, not a view; the included layout's views are
   * reached through it.
   */
  @NonNull
  public final LayoutNoInternetBinding noInternetLayout;

  @NonNull
  public final Button previousButton;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView questionsGroup;

  @NonNull
  public final ConstraintLayout quizPerformLayout;

  @NonNull
  public final ViewPager2 quizViewPager;

  @NonNull
  public final TextView sectionNameText;

  @NonNull
  public final FloatingActionButton sectionSwitchFab;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final ConstraintLayout testDetailLayout;

  @NonNull
  public final TextView testTimerText;

  @NonNull
  public final TextView unattemptedText;

  @NonNull
  public final TextView unseenText;

  /**
   * Parameters arrive in alphabetical field order, not slot order; the subclass casts each from
   * its own index of the mapped-view array, so reordering parameters here needs the same change in
   * that call.
   */
  protected FragmentQuizPerformBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView attemptedText, Button backButton, ConstraintLayout bottomLayout, TextView categoryNameText, DrawerLayout drawerLayout, Button languageSwitchButton, TextView markingText, Button nextButton, LayoutNoInternetBinding noInternetLayout, Button previousButton, CircularProgressIndicator progressIndicator, RecyclerView questionsGroup, ConstraintLayout quizPerformLayout, ViewPager2 quizViewPager, TextView sectionNameText, FloatingActionButton sectionSwitchFab, TextView submitText, ConstraintLayout testDetailLayout, TextView testTimerText, TextView unattemptedText, TextView unseenText) {
    // _localFieldCount sets how many observable slots the base reserves; the subclass passes 1,
    // for the included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.attemptedText = attemptedText;
    this.backButton = backButton;
    this.bottomLayout = bottomLayout;
    this.categoryNameText = categoryNameText;
    this.drawerLayout = drawerLayout;
    this.languageSwitchButton = languageSwitchButton;
    this.markingText = markingText;
    this.nextButton = nextButton;
    this.noInternetLayout = noInternetLayout;
    this.previousButton = previousButton;
    this.progressIndicator = progressIndicator;
    this.questionsGroup = questionsGroup;
    this.quizPerformLayout = quizPerformLayout;
    this.quizViewPager = quizViewPager;
    this.sectionNameText = sectionNameText;
    this.sectionSwitchFab = sectionSwitchFab;
    this.submitText = submitText;
    this.testDetailLayout = testDetailLayout;
    this.testTimerText = testTimerText;
    this.unattemptedText = unattemptedText;
    this.unseenText = unseenText;
  }

  @NonNull
  public static FragmentQuizPerformBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component, which may be null, and lets the deprecated overload do the
    // work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuizPerformBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_quiz_perform with root as parent; when attachToRoot is false, root only
    // lends its layout params.
    return ViewDataBinding.<FragmentQuizPerformBinding>inflateInternal(inflater, R.layout.fragment_quiz_perform, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuizPerformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuizPerformBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent the root's layout_ attributes are not applied and nothing is attached, so
    // the caller must add the view itself.
    return ViewDataBinding.<FragmentQuizPerformBinding>inflateInternal(inflater, R.layout.fragment_quiz_perform, null, false, component);
  }

  public static FragmentQuizPerformBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuizPerformBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding from the layout id, so view must be the root of a fragment_quiz_perform
    // tree; the result is cast to this type.
    return (FragmentQuizPerformBinding)bind(component, view, R.layout.fragment_quiz_perform);
  }
}
