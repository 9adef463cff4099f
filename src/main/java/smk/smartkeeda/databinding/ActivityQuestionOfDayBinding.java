/*
 * Gives typed access to the question-of-day layout's back button, language switch button, circular
 * progress indicator and WebView through final fields that the subclass constructor fills once.
 * Every inflate and bind overload ends in a ViewDataBinding helper with the layout id
 * activity_question_of_day. The overloads without a component argument fetch DataBindingUtil's
 * default component and pass it on, so both routes meet in the deprecated variants.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import smk.smartkeeda.R;

public abstract class ActivityQuestionOfDayBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final Button languageSwitchButton;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final WebView questionWebView;

  /**
   * The concrete subclass calls this after locating each view, and the local field count goes to
   * the base class unchanged.
   */
  protected ActivityQuestionOfDayBinding(Object _bindingComponent, View _root, int _localFieldCount, Button backButton, Button languageSwitchButton, CircularProgressIndicator progressIndicator, WebView questionWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.languageSwitchButton = languageSwitchButton;
    this.progressIndicator = progressIndicator;
    this.questionWebView = questionWebView;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters and the new root is not
   * added to it.
   */
  @NonNull
  public static ActivityQuestionOfDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionOfDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuestionOfDayBinding>inflateInternal(inflater, R.layout.activity_question_of_day, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, through the two-argument overload below.
   */
  @NonNull
  public static ActivityQuestionOfDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionOfDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and false mean the returned root stands alone until the caller adds it
    // somewhere.
    return ViewDataBinding.<ActivityQuestionOfDayBinding>inflateInternal(inflater, R.layout.activity_question_of_day, null, false, component);
  }

  /**
   * Expects the root view of an activity_question_of_day layout, because the result of the base
   * bind is cast to this type.
   */
  public static ActivityQuestionOfDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuestionOfDayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityQuestionOfDayBinding)bind(component, view, R.layout.activity_question_of_day);
  }
}
