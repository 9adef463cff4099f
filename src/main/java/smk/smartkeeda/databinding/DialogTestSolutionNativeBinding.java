/*
 * Gives typed entry points for the dialog_test_solution_native layout: four inflate overloads and
 * two bind overloads, each naming R.layout.dialog_test_solution_native and returning this abstract
 * type. Overloads without a component argument add DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated ones, which do the inflating through inflateInternal or the wrapping
 * through bind.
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

public abstract class DialogTestSolutionNativeBinding extends ViewDataBinding {
  /**
   * No view fields exist here, so nothing but the component, root and observed-field count is
   * passed up.
   */
  protected DialogTestSolutionNativeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogTestSolutionNativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTestSolutionNativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root or only uses it for layout
    // params.
    return ViewDataBinding.<DialogTestSolutionNativeBinding>inflateInternal(inflater, R.layout.dialog_test_solution_native, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTestSolutionNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTestSolutionNativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogTestSolutionNativeBinding>inflateInternal(inflater, R.layout.dialog_test_solution_native, null, false, component);
  }

  public static DialogTestSolutionNativeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTestSolutionNativeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated dialog_test_solution_native layout.
    return (DialogTestSolutionNativeBinding)bind(component, view, R.layout.dialog_test_solution_native);
  }
}
