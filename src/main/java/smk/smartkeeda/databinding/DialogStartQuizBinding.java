/*
 * Base binding for the start-quiz dialog layout, exposing ten views as public final fields. These
 * are two ConstraintLayout containers, six TextViews, a SwitchMaterial and a start Button. The
 * protected constructor receives them positionally from a subclass. The static inflate and bind
 * overloads create or attach a binding for dialog_start_quiz, using either DataBindingUtil's
 * default component or one the caller supplies.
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

import com.google.android.material.switchmaterial.SwitchMaterial;

import smk.smartkeeda.R;

public abstract class DialogStartQuizBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout backQuiz;

  @NonNull
  public final TextView chapterTitle;

  @NonNull
  public final TextView correctAnswerText;

  @NonNull
  public final TextView inCorrectAnswerText;

  @NonNull
  public final ConstraintLayout languageHindi;

  /**
   * Its checked state can be read or set through this field once the binding exists.
   */
  @NonNull
  public final SwitchMaterial languageSwitcher;

  @NonNull
  public final TextView questionCountText;

  @NonNull
  public final Button startQuizButton;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView totalMarksText;

  /**
   * Parameters follow the alphabetical order of the field names; six share the type TextView, so a
   * misordered call still compiles while binding the wrong views.
   */
  protected DialogStartQuizBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout backQuiz, TextView chapterTitle, TextView correctAnswerText, TextView inCorrectAnswerText, ConstraintLayout languageHindi, SwitchMaterial languageSwitcher, TextView questionCountText, Button startQuizButton, TextView timeText, TextView totalMarksText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backQuiz = backQuiz;
    this.chapterTitle = chapterTitle;
    this.correctAnswerText = correctAnswerText;
    this.inCorrectAnswerText = inCorrectAnswerText;
    this.languageHindi = languageHindi;
    this.languageSwitcher = languageSwitcher;
    this.questionCountText = questionCountText;
    this.startQuizButton = startQuizButton;
    this.timeText = timeText;
    this.totalMarksText = totalMarksText;
  }

  @NonNull
  public static DialogStartQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component to the component-taking overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStartQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_start_quiz; when attachToRoot is false, root only lends layout parameters.
    return ViewDataBinding.<DialogStartQuizBinding>inflateInternal(inflater, R.layout.dialog_start_quiz, root, attachToRoot, component);
  }

  @NonNull
  public static DialogStartQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStartQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must add the root view to a container itself.
    return ViewDataBinding.<DialogStartQuizBinding>inflateInternal(inflater, R.layout.dialog_start_quiz, null, false, component);
  }

  public static DialogStartQuizBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogStartQuizBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from dialog_start_quiz.
    return (DialogStartQuizBinding)bind(component, view, R.layout.dialog_start_quiz);
  }
}
