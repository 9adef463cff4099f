/*
 * Abstract binding for activity_daily_quiz whose only exposed view is a FragmentContainerView,
 * which the subclass sets once through the constructor. Static inflate and bind overloads create
 * instances from a LayoutInflater or an existing view. The shorter forms substitute
 * DataBindingUtil's default component before delegating.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import smk.smartkeeda.R;

public abstract class ActivityDailyQuizBinding extends ViewDataBinding {
  /**
   * Final and non-null, filled from the mapped view array, so it can be read right after inflate
   * or bind returns.
   */
  @NonNull
  public final FragmentContainerView dailyQuizNavHost;

  protected ActivityDailyQuizBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView dailyQuizNavHost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dailyQuizNavHost = dailyQuizNavHost;
  }

  @NonNull
  public static ActivityDailyQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDailyQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout parameters and the
    // caller adds the view later.
    return ViewDataBinding.<ActivityDailyQuizBinding>inflateInternal(inflater, R.layout.activity_daily_quiz, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDailyQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDailyQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDailyQuizBinding>inflateInternal(inflater, R.layout.activity_daily_quiz, null, false, component);
  }

  public static ActivityDailyQuizBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDailyQuizBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view tree that is already inflated from activity_daily_quiz instead of creating a
    // new one.
    return (ActivityDailyQuizBinding)bind(component, view, R.layout.activity_daily_quiz);
  }
}
