/*
 * Base binding type for the dialog_retake_test_native layout; it holds no view fields, only static
 * entry points that inflate or bind that layout. The overloads without a component fill in
 * DataBindingUtil's default component. They forward to the deprecated overloads that take one,
 * which call into ViewDataBinding with the layout's resource id.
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

public abstract class DialogRetakeTestNativeBinding extends ViewDataBinding {
  /**
   * Passes the observed-field count straight to ViewDataBinding; the concrete binding passes zero.
   */
  protected DialogRetakeTestNativeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogRetakeTestNativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRetakeTestNativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRetakeTestNativeBinding>inflateInternal(inflater, R.layout.dialog_retake_test_native, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRetakeTestNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRetakeTestNativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the new root gets no layout parameters from a container and is not attached
    // anywhere.
    return ViewDataBinding.<DialogRetakeTestNativeBinding>inflateInternal(inflater, R.layout.dialog_retake_test_native, null, false, component);
  }

  public static DialogRetakeTestNativeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRetakeTestNativeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_retake_test_native.
    return (DialogRetakeTestNativeBinding)bind(component, view, R.layout.dialog_retake_test_native);
  }
}
