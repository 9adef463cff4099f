/*
 * Typed holder for the custom_lets_chat layout, which exposes no named views and no variables.
 * Callers get it either by inflating the layout through an inflate overload or by wrapping an
 * already inflated view with bind. The overloads without a component argument supply
 * DataBindingUtil's default component and forward to the ones that take it.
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

public abstract class CustomLetsChatBinding extends ViewDataBinding {
  /**
   * Only forwards the binding component, root view and observed-field count to ViewDataBinding.
   * There are no view fields to store.
   */
  protected CustomLetsChatBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CustomLetsChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomLetsChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomLetsChatBinding>inflateInternal(inflater, R.layout.custom_lets_chat, root, attachToRoot, component);
  }

  @NonNull
  public static CustomLetsChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomLetsChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the result is neither attached nor given parent layout params.
    return ViewDataBinding.<CustomLetsChatBinding>inflateInternal(inflater, R.layout.custom_lets_chat, null, false, component);
  }

  public static CustomLetsChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomLetsChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from custom_lets_chat, creating one if the view has
    // none yet.
    return (CustomLetsChatBinding)bind(component, view, R.layout.custom_lets_chat);
  }
}
