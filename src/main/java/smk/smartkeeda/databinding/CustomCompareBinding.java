/*
 * Gives typed access to the custom_compare view tree. The inflate overloads create new views and
 * the bind overloads attach to existing ones, and all of them reach the data-binding machinery
 * with this layout's resource id. The binding has no variables. It exposes a Button, a
 * ConstraintLayout and a TextView from the tree, and callers wire their listeners and text
 * directly.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import smk.smartkeeda.R;

public abstract class CustomCompareBinding extends ViewDataBinding {
  /**
   * Button with id normalCheckButton; this binding attaches no click handling to it.
   */
  @NonNull
  public final Button normalCheckButton;

  /**
   * ConstraintLayout with id normalModeLayout, fixed for the life of this binding.
   */
  @NonNull
  public final ConstraintLayout normalModeLayout;

  /**
   * TextView with id normalModeText, which this binding never writes.
   */
  @NonNull
  public final TextView normalModeText;

  protected CustomCompareBinding(Object _bindingComponent, View _root, int _localFieldCount, Button normalCheckButton, ConstraintLayout normalModeLayout, TextView normalModeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.normalCheckButton = normalCheckButton;
    this.normalModeLayout = normalModeLayout;
    this.normalModeText = normalModeText;
  }

  @NonNull
  public static CustomCompareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomCompareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through unchanged to inflation.
    return ViewDataBinding.<CustomCompareBinding>inflateInternal(inflater, R.layout.custom_compare, root, attachToRoot, component);
  }

  @NonNull
  public static CustomCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomCompareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The views are inflated without a parent, so the caller attaches the root view itself.
    return ViewDataBinding.<CustomCompareBinding>inflateInternal(inflater, R.layout.custom_compare, null, false, component);
  }

  public static CustomCompareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomCompareBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a custom_compare tree, because the result is cast to this
    // type.
    return (CustomCompareBinding)bind(component, view, R.layout.custom_compare);
  }
}
