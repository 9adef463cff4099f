/*
 * Declares the typed binding for the daily quiz layout. It holds direct references to the layout's
 * progress indicator and action button, the DailyQuiz variable the layout displays, and static
 * factories that either inflate the layout or wrap a view that already exists. The shorter
 * overloads fall back to DataBindingUtil's default component. setDailyQuiz is left abstract, so
 * the subclass both stores the quiz and refreshes the views.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;

import smk.smartkeeda.R;
import smk.smartkeeda.ui.daily_quiz.model.main.DailyQuiz;

public abstract class CustomDailyQuizLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final Button quizActionButton;

  @Bindable
  protected DailyQuiz mDailyQuiz;

  protected CustomDailyQuizLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, CircularProgressIndicator progressIndicator, Button quizActionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressIndicator = progressIndicator;
    this.quizActionButton = quizActionButton;
  }

  public abstract void setDailyQuiz(@Nullable DailyQuiz dailyQuiz);

  @Nullable
  public DailyQuiz getDailyQuiz() {
    return mDailyQuiz;
  }

  @NonNull
  public static CustomDailyQuizLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, LayoutInflater adds the inflated view to root, so root must then be
    // non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDailyQuizLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.custom_daily_quiz_layout and returns the binding created
    // for it, typed to this class.
    return ViewDataBinding.<CustomDailyQuizLayoutBinding>inflateInternal(inflater, R.layout.custom_daily_quiz_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomDailyQuizLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDailyQuizLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated without a parent, so its XML layout params are not resolved against any
    // container until someone adds it.
    return ViewDataBinding.<CustomDailyQuizLayoutBinding>inflateInternal(inflater, R.layout.custom_daily_quiz_layout, null, false, component);
  }

  public static CustomDailyQuizLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomDailyQuizLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of custom_daily_quiz_layout, because the binding
    // is looked up by that layout id.
    return (CustomDailyQuizLayoutBinding)bind(component, view, R.layout.custom_daily_quiz_layout);
  }
}
