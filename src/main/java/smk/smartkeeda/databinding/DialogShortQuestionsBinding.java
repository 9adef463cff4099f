/*
 * Base binding for the short-questions dialog layout, holding its text view and two buttons as
 * public final fields. A subclass passes the three views to the protected constructor. The static
 * inflate and bind overloads produce a binding for dialog_short_questions, either with
 * DataBindingUtil's default component or with one the caller supplies.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import smk.smartkeeda.R;

public abstract class DialogShortQuestionsBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned, so callers read views here instead of
   * searching the tree.
   */
  @NonNull
  public final TextView contentText;

  @NonNull
  public final Button noButton;

  @NonNull
  public final Button yesButton;

  /**
   * Views arrive positionally as contentText, noButton, yesButton; swapping the two Button
   * arguments at a call site would compile and swap their roles.
   */
  protected DialogShortQuestionsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView contentText, Button noButton, Button yesButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.noButton = noButton;
    this.yesButton = yesButton;
  }

  @NonNull
  public static DialogShortQuestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShortQuestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_short_questions under the caller's component; attachToRoot decides whether
    // the new view joins root or root only lends layout parameters.
    return ViewDataBinding.<DialogShortQuestionsBinding>inflateInternal(inflater, R.layout.dialog_short_questions, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShortQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShortQuestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<DialogShortQuestionsBinding>inflateInternal(inflater, R.layout.dialog_short_questions, null, false, component);
  }

  public static DialogShortQuestionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShortQuestionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_short_questions for the cast to succeed.
    return (DialogShortQuestionsBinding)bind(component, view, R.layout.dialog_short_questions);
  }
}
