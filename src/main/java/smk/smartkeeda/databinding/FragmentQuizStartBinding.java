/*
 * Holds the typed view references for R.layout.fragment_quiz_start, the screen with pause,
 * navigation and section controls, and the static ways to obtain them. The protected constructor
 * assigns every public field exactly once and is called only from the concrete subclass. Callers
 * get an instance either by inflating the layout through an inflate overload or by wrapping an
 * existing tree with bind. Every route ends in a ViewDataBinding helper, given this layout's id
 * and a binding component.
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

public abstract class FragmentQuizStartBinding extends ViewDataBinding {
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
  public final Button nextButton;

  /**
   * This field is the nested binding object of the included no-internet layout rather than a View.
   * Its views are reached through its own fields.
   */
  @NonNull
  public final LayoutNoInternetBinding noInternetLayout;

  @NonNull
  public final Button pauseButton;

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
  public final ConstraintLayout quizStartLayout;

  @NonNull
  public final ViewPager2 quizViewPager;

  @NonNull
  public final FloatingActionButton sectionSwitchFab;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView unattemptedText;

  @NonNull
  public final TextView unseenText;

  /**
   * The constructor stores the views it is given. Parameter order is fixed here and must match the
   * subclass's super(...) call argument for argument, so inserting a view shifts every later
   * position. _localFieldCount goes to the base class as the number of observed fields.
   */
  protected FragmentQuizStartBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView attemptedText, Button backButton, ConstraintLayout bottomLayout, TextView categoryNameText, DrawerLayout drawerLayout, Button languageSwitchButton, Button nextButton, LayoutNoInternetBinding noInternetLayout, Button pauseButton, Button previousButton, CircularProgressIndicator progressIndicator, TextView quesTimerText, TextView questionNumberText, RecyclerView questionsGroup, ConstraintLayout quizDetailLayout, ConstraintLayout quizStartLayout, ViewPager2 quizViewPager, FloatingActionButton sectionSwitchFab, TextView titleText, TextView unattemptedText, TextView unseenText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attemptedText = attemptedText;
    this.backButton = backButton;
    this.bottomLayout = bottomLayout;
    this.categoryNameText = categoryNameText;
    this.drawerLayout = drawerLayout;
    this.languageSwitchButton = languageSwitchButton;
    this.nextButton = nextButton;
    this.noInternetLayout = noInternetLayout;
    this.pauseButton = pauseButton;
    this.previousButton = previousButton;
    this.progressIndicator = progressIndicator;
    this.quesTimerText = quesTimerText;
    this.questionNumberText = questionNumberText;
    this.questionsGroup = questionsGroup;
    this.quizDetailLayout = quizDetailLayout;
    this.quizStartLayout = quizStartLayout;
    this.quizViewPager = quizViewPager;
    this.sectionSwitchFab = sectionSwitchFab;
    this.titleText = titleText;
    this.unattemptedText = unattemptedText;
    this.unseenText = unseenText;
  }

  /**
   * This overload fills in the default binding component and defers to the four-argument version.
   */
  @NonNull
  public static FragmentQuizStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuizStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_quiz_start. With attachToRoot false, root only supplies layout parameters
    // for the new root view and the tree is left unattached.
    return ViewDataBinding.<FragmentQuizStartBinding>inflateInternal(inflater, R.layout.fragment_quiz_start, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuizStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives a tree with no container layout parameters, which the caller
    // must add to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuizStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentQuizStartBinding>inflateInternal(inflater, R.layout.fragment_quiz_start, null, false, component);
  }

  /**
   * Reuses a tree already inflated from fragment_quiz_start instead of creating one. The untyped
   * result from ViewDataBinding is cast to this class.
   */
  public static FragmentQuizStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuizStartBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentQuizStartBinding)bind(component, view, R.layout.fragment_quiz_start);
  }
}
