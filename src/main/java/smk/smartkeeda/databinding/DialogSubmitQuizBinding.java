/*
 * Base binding for the submit-quiz dialog layout, exposing a text view, two buttons and a
 * ConstraintLayout as public final fields. A subclass passes the four views in to the protected
 * constructor. The static inflate and bind overloads produce a binding for dialog_submit_quiz
 * through ViewDataBinding, using DataBindingUtil's default component unless the caller supplies
 * one.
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

import smk.smartkeeda.R;

public abstract class DialogSubmitQuizBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  @NonNull
  public final Button noButton;

  /**
   * The only container in this binding; the other three fields are a TextView and two Buttons.
   */
  @NonNull
  public final ConstraintLayout quizPerformLayout;

  @NonNull
  public final Button yesButton;

  /**
   * Order is contentText, noButton, quizPerformLayout, yesButton; the two Button parameters are
   * not adjacent, so a call must match each position exactly.
   */
  protected DialogSubmitQuizBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView contentText, Button noButton, ConstraintLayout quizPerformLayout, Button yesButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.noButton = noButton;
    this.quizPerformLayout = quizPerformLayout;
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
    // Inflates dialog_submit_quiz; attachToRoot decides whether the new view joins root or root
    // only lends layout parameters.
    return ViewDataBinding.<DialogSubmitQuizBinding>inflateInternal(inflater, R.layout.dialog_submit_quiz, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSubmitQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSubmitQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<DialogSubmitQuizBinding>inflateInternal(inflater, R.layout.dialog_submit_quiz, null, false, component);
  }

  public static DialogSubmitQuizBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSubmitQuizBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting holds only when the view was inflated from dialog_submit_quiz.
    return (DialogSubmitQuizBinding)bind(component, view, R.layout.dialog_submit_quiz);
  }
}
