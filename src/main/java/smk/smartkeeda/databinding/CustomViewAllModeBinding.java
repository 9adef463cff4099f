/*
 * Base binding for the custom_view_all_mode layout, keeping one final reference, viewAll, supplied
 * by the subclass constructor. The inflate overloads create the layout and its binding, and bind
 * wraps an existing view. Overloads without a component argument pass DataBindingUtil's default
 * component to their deprecated counterparts.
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

public abstract class CustomViewAllModeBinding extends ViewDataBinding {
  @NonNull
  public final View viewAll;

  /**
   * viewAll is stored as a plain View, so callers cast it themselves for widget-specific calls.
   */
  protected CustomViewAllModeBinding(Object _bindingComponent, View _root, int _localFieldCount, View viewAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewAll = viewAll;
  }

  @NonNull
  public static CustomViewAllModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomViewAllModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomViewAllModeBinding>inflateInternal(inflater, R.layout.custom_view_all_mode, root, attachToRoot, component);
  }

  @NonNull
  public static CustomViewAllModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomViewAllModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false give a root that is not yet added to any ViewGroup.
    return ViewDataBinding.<CustomViewAllModeBinding>inflateInternal(inflater, R.layout.custom_view_all_mode, null, false, component);
  }

  public static CustomViewAllModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomViewAllModeBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns null-safe only as far as the layout lookup allows; the cast assumes a
    // custom_view_all_mode view.
    return (CustomViewAllModeBinding)bind(component, view, R.layout.custom_view_all_mode);
  }
}
