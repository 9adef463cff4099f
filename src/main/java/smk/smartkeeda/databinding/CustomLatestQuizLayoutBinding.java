/*
 * Declares the binding for the latest-quiz layout: a date text view, two icon ConstraintLayouts,
 * two list text views and a start button, all looked up by id, plus a bindable Quiz whose setter a
 * subclass supplies. The inflate overloads build these views from that layout either under a
 * parent or standalone. The bind overloads wrap a view that already exists. Overloads without a
 * component argument use DataBindingUtil's default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import smk.smartkeeda.R;
import smk.smartkeeda.ui.quiz.model.quizzes.Quiz;

public abstract class CustomLatestQuizLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateText;

  @NonNull
  public final ConstraintLayout quizListIconFirst;

  @NonNull
  public final ConstraintLayout quizListIconSecond;

  @NonNull
  public final TextView quizListTextFirst;

  @NonNull
  public final TextView quizListTextSecond;

  @NonNull
  public final Button startQuizButton;

  /**
   * Holds the quiz for getLatestQuiz; the subclass stores it before scheduling the text update.
   */
  @Bindable
  protected Quiz mLatestQuiz;

  /**
   * The six view references are assigned once, in parameter order, and never reassigned;
   * _localFieldCount is the number of observable fields the subclass watches, which it sets to 0.
   */
  protected CustomLatestQuizLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dateText, ConstraintLayout quizListIconFirst, ConstraintLayout quizListIconSecond, TextView quizListTextFirst, TextView quizListTextSecond, Button startQuizButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
    this.quizListIconFirst = quizListIconFirst;
    this.quizListIconSecond = quizListIconSecond;
    this.quizListTextFirst = quizListTextFirst;
    this.quizListTextSecond = quizListTextSecond;
    this.startQuizButton = startQuizButton;
  }

  public abstract void setLatestQuiz(@Nullable Quiz latestQuiz);

  @Nullable
  public Quiz getLatestQuiz() {
    return mLatestQuiz;
  }

  @NonNull
  public static CustomLatestQuizLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters and the
    // view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomLatestQuizLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomLatestQuizLayoutBinding>inflateInternal(inflater, R.layout.custom_latest_quiz_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomLatestQuizLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomLatestQuizLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the inflated root is detached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<CustomLatestQuizLayoutBinding>inflateInternal(inflater, R.layout.custom_latest_quiz_layout, null, false, component);
  }

  public static CustomLatestQuizLayoutBinding bind(@NonNull View view) {
    // Uses the default component and forwards to the component overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomLatestQuizLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the view with this layout's id and casts the result to this type.
    return (CustomLatestQuizLayoutBinding)bind(component, view, R.layout.custom_latest_quiz_layout);
  }
}
