/*
 * Gives typed entry points for the dialog_test_resume layout: four inflate overloads and two bind
 * overloads, each naming R.layout.dialog_test_resume and returning this abstract type. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated ones, which inflate through inflateInternal or wrap an existing view through
 * bind.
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

public abstract class DialogTestResumeBinding extends ViewDataBinding {
  /**
   * No views are exposed as fields, so only the component, root and observed-field count reach the
   * parent.
   */
  protected DialogTestResumeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogTestResumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTestResumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTestResumeBinding>inflateInternal(inflater, R.layout.dialog_test_resume, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTestResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTestResumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving the caller to place the root view.
    return ViewDataBinding.<DialogTestResumeBinding>inflateInternal(inflater, R.layout.dialog_test_resume, null, false, component);
  }

  public static DialogTestResumeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTestResumeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated dialog_test_resume layout.
    return (DialogTestResumeBinding)bind(component, view, R.layout.dialog_test_resume);
  }
}
