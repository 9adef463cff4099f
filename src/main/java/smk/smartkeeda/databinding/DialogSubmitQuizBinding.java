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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import smk.smartkeeda.R;

public abstract class DialogSubmitQuizBinding extends ViewDataBinding {
  @NonNull
  public final TextView attemptedText;

  @NonNull
  public final Button backButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final Button languageSwitchButton;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button noButton;

  @NonNull
  public final LayoutNoInternetBinding noInternetLayout;

  @NonNull
  public final Button pauseButton;

  @NonNull
  public final Button previousButton;

  @NonNull
  public final ConstraintLayout quizPerformLayout;

  @NonNull
  public final ConstraintLayout quizStartLayout;

  @NonNull
  public final ViewPager2 quizViewPager;

  @NonNull
  public final FloatingActionButton sectionSwitchFab;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView unattemptedText;

  @NonNull
  public final TextView unseenText;

  @NonNull
  public final Button yesButton;

  protected DialogSubmitQuizBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView attemptedText, Button backButton, TextView contentText, DrawerLayout drawerLayout, Button languageSwitchButton, Button nextButton, Button noButton, LayoutNoInternetBinding noInternetLayout, Button pauseButton, Button previousButton, ConstraintLayout quizPerformLayout, ConstraintLayout quizStartLayout, ViewPager2 quizViewPager, FloatingActionButton sectionSwitchFab, TextView submitText, TextView unattemptedText, TextView unseenText, Button yesButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attemptedText = attemptedText;
    this.backButton = backButton;
    this.contentText = contentText;
    this.drawerLayout = drawerLayout;
    this.languageSwitchButton = languageSwitchButton;
    this.nextButton = nextButton;
    this.noButton = noButton;
    this.noInternetLayout = noInternetLayout;
    this.pauseButton = pauseButton;
    this.previousButton = previousButton;
    this.quizPerformLayout = quizPerformLayout;
    this.quizStartLayout = quizStartLayout;
    this.quizViewPager = quizViewPager;
    this.sectionSwitchFab = sectionSwitchFab;
    this.submitText = submitText;
    this.unattemptedText = unattemptedText;
    this.unseenText = unseenText;
    this.yesButton = yesButton;
  }

  @NonNull
  public static DialogSubmitQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSubmitQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSubmitQuizBinding>inflateInternal(inflater, R.layout.dialog_submit_quiz, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSubmitQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSubmitQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSubmitQuizBinding>inflateInternal(inflater, R.layout.dialog_submit_quiz, null, false, component);
  }

  public static DialogSubmitQuizBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSubmitQuizBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSubmitQuizBinding)bind(component, view, R.layout.dialog_submit_quiz);
  }
}
