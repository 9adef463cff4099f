/*
 * Holds the typed view references for R.layout.fragment_quiz_solution and the static entry points
 * that either inflate that layout or attach to a tree already built from it. The protected
 * constructor fills every public field once, and only the concrete subclass calls it. Besides
 * plain views, one field is the nested binding of the included no-internet layout. Every inflate
 * and bind overload ends in a ViewDataBinding helper, given this layout's id and a binding
 * component.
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

public abstract class FragmentQuizSolutionBinding extends ViewDataBinding {
  @NonNull
  public final TextView attemptedText;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button bookmarkButton;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView categoryNameText;

  @NonNull
  public final Button doubtButton;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final Button languageSwitchButton;

  @NonNull
  public final Button nextButton;

  /**
   * This field is a binding object, not a View. Its own fields reach the views of the included
   * no-internet layout, and the subclass keeps its pending work in step with this screen's.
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
  public final RecyclerView questionsGroup;

  @NonNull
  public final ConstraintLayout quizDetailLayout;

  @NonNull
  public final ViewPager2 quizViewPager;

  @NonNull
  public final FloatingActionButton sectionSwitchFab;

  @NonNull
  public final TextView skipped;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView unattemptedText;

  @NonNull
  public final TextView unseenText;

  @NonNull
  public final ConstraintLayout viewSolutionLayout;

  /**
   * The constructor only stores references. The subclass passes the views already cast and in
   * exactly this parameter order, so adding a view means changing this signature and the
   * subclass's call together. _localFieldCount tells the base class how many observable fields
   * this binding tracks.
   */
  protected FragmentQuizSolutionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView attemptedText, Button backButton, Button bookmarkButton, ConstraintLayout bottomLayout, TextView categoryNameText, Button doubtButton, DrawerLayout drawerLayout, Button languageSwitchButton, Button nextButton, LayoutNoInternetBinding noInternetLayout, Button previousButton, CircularProgressIndicator progressIndicator, TextView quesTimerText, TextView questionNumberText, RecyclerView questionsGroup, ConstraintLayout quizDetailLayout, ViewPager2 quizViewPager, FloatingActionButton sectionSwitchFab, TextView skipped, TextView titleText, TextView unattemptedText, TextView unseenText, ConstraintLayout viewSolutionLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attemptedText = attemptedText;
    this.backButton = backButton;
    this.bookmarkButton = bookmarkButton;
    this.bottomLayout = bottomLayout;
    this.categoryNameText = categoryNameText;
    this.doubtButton = doubtButton;
    this.drawerLayout = drawerLayout;
    this.languageSwitchButton = languageSwitchButton;
    this.nextButton = nextButton;
    this.noInternetLayout = noInternetLayout;
    this.previousButton = previousButton;
    this.progressIndicator = progressIndicator;
    this.quesTimerText = quesTimerText;
    this.questionNumberText = questionNumberText;
    this.questionsGroup = questionsGroup;
    this.quizDetailLayout = quizDetailLayout;
    this.quizViewPager = quizViewPager;
    this.sectionSwitchFab = sectionSwitchFab;
    this.skipped = skipped;
    this.titleText = titleText;
    this.unattemptedText = unattemptedText;
    this.unseenText = unseenText;
    this.viewSolutionLayout = viewSolutionLayout;
  }

  /**
   * This overload supplies the default binding component from DataBindingUtil and delegates to the
   * four-argument version.
   */
  @NonNull
  public static FragmentQuizSolutionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload does the actual inflation. When attachToRoot is true the new tree is added to
   * root. Otherwise root, if given, is only used to work out layout parameters for the new root
   * view.
   */
  @NonNull
  @Deprecated
  public static FragmentQuizSolutionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQuizSolutionBinding>inflateInternal(inflater, R.layout.fragment_quiz_solution, root, attachToRoot, component);
  }

  /**
   * Inflating with no parent means the result is neither attached nor given layout parameters from
   * a container, so the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static FragmentQuizSolutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuizSolutionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentQuizSolutionBinding>inflateInternal(inflater, R.layout.fragment_quiz_solution, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from this same layout instead of creating a new
   * one. The untyped result from ViewDataBinding is cast to this class.
   */
  public static FragmentQuizSolutionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuizSolutionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentQuizSolutionBinding)bind(component, view, R.layout.fragment_quiz_solution);
  }
}
