/*
 * Abstract binding for custom_quiz_history_layout that exposes three Buttons (leaderboard, share
 * and solution) and holds one bindable variable, a QuizHistory. Callers set the variable through
 * setQuizHistory, which the subclass implements to store it and schedule a rebind of the text
 * views that show its fields. getQuizHistory returns the stored value. Inflation and bind resolve
 * through ViewDataBinding with this layout id and DataBindingUtil's default component when none is
 * given.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import smk.smartkeeda.R;
import smk.smartkeeda.ui.daily_quiz.model.main.QuizHistory;

public abstract class CustomQuizHistoryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button leaderboardButton;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final Button solutionButton;

  @Bindable
  protected QuizHistory mQuizHistory;

  /**
   * The three Buttons are passed in the order leaderboard, share, solution, which matches the
   * subclass's bindings indices 1 to 3.
   */
  protected CustomQuizHistoryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Button leaderboardButton, Button shareButton, Button solutionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leaderboardButton = leaderboardButton;
    this.shareButton = shareButton;
    this.solutionButton = solutionButton;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind. null is allowed and
   * clears the shown texts.
   */
  public abstract void setQuizHistory(@Nullable QuizHistory quizHistory);

  @Nullable
  public QuizHistory getQuizHistory() {
    // Returns the last value given to setQuizHistory, or null if none has been set.
    return mQuizHistory;
  }

  @NonNull
  public static CustomQuizHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomQuizHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates custom_quiz_history_layout and attaches the result to root only when attachToRoot
    // is true.
    return ViewDataBinding.<CustomQuizHistoryLayoutBinding>inflateInternal(inflater, R.layout.custom_quiz_history_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomQuizHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomQuizHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The inflated view has no parent, so it must be added to a container by the caller.
    return ViewDataBinding.<CustomQuizHistoryLayoutBinding>inflateInternal(inflater, R.layout.custom_quiz_history_layout, null, false, component);
  }

  public static CustomQuizHistoryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomQuizHistoryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of custom_quiz_history_layout, because the
    // layout id chooses the binding class.
    return (CustomQuizHistoryLayoutBinding)bind(component, view, R.layout.custom_quiz_history_layout);
  }
}
