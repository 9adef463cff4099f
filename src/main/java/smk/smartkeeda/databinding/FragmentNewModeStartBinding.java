/*
 * Declares the binding type for the new-mode start layout, which exposes no views beyond its root.
 * Every static inflate and bind overload resolves to R.layout.fragment_new_mode_start. The short
 * overloads pass DataBindingUtil.getDefaultComponent() to the deprecated ones that take a
 * component.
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

public abstract class FragmentNewModeStartBinding extends ViewDataBinding {
  /**
   * Takes no view parameters, because the layout has no id-mapped views to expose.
   */
  protected FragmentNewModeStartBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentNewModeStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewModeStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root or only gets layout parameters
    // from it.
    return ViewDataBinding.<FragmentNewModeStartBinding>inflateInternal(inflater, R.layout.fragment_new_mode_start, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewModeStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewModeStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached.
    return ViewDataBinding.<FragmentNewModeStartBinding>inflateInternal(inflater, R.layout.fragment_new_mode_start, null, false, component);
  }

  public static FragmentNewModeStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewModeStartBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_new_mode_start for the cast to this type to hold.
    return (FragmentNewModeStartBinding)bind(component, view, R.layout.fragment_new_mode_start);
  }
}
