/*
 * Base binding type for the dialog_submit_quiz_red layout, which has no view fields, only static
 * entry points. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated ones. Those call ViewDataBinding with the layout's resource id to inflate a new tree
 * or bind an existing view.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import smk.smartkeeda.R;

public abstract class DialogSubmitQuizRedBinding extends ViewDataBinding {
  /**
   * Passes the observed-field count up to ViewDataBinding; the concrete binding passes zero.
   */
  protected DialogSubmitQuizRedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogSubmitQuizRedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSubmitQuizRedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSubmitQuizRedBinding>inflateInternal(inflater, R.layout.dialog_submit_quiz_red, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSubmitQuizRedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSubmitQuizRedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the root has no container layout parameters.
    return ViewDataBinding.<DialogSubmitQuizRedBinding>inflateInternal(inflater, R.layout.dialog_submit_quiz_red, null, false, component);
  }

  public static DialogSubmitQuizRedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSubmitQuizRedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from dialog_submit_quiz_red.
    return (DialogSubmitQuizRedBinding)bind(component, view, R.layout.dialog_submit_quiz_red);
  }
}
