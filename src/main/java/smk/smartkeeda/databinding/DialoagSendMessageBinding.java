/*
 * Gives typed access to the single loadingText view of the dialoag_send_message layout. No
 * variables are declared, so the type only exposes that view. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the layout id, and the bind overloads wrap an existing
 * view. Overloads without a component fall back to DataBindingUtil.getDefaultComponent().
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import smk.smartkeeda.R;

public abstract class DialoagSendMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView loadingText;

  /**
   * _localFieldCount is the number of observable fields the base class watches. The subclass
   * passes 0.
   */
  protected DialoagSendMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView loadingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingText = loadingText;
  }

  @NonNull
  public static DialoagSendMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root may be null. When attachToRoot is false, a non-null root only supplies layout parameters.
   */
  @NonNull
  @Deprecated
  public static DialoagSendMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialoagSendMessageBinding>inflateInternal(inflater, R.layout.dialoag_send_message, root, attachToRoot, component);
  }

  @NonNull
  public static DialoagSendMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and never attaches the result to anything.
   */
  @NonNull
  @Deprecated
  public static DialoagSendMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialoagSendMessageBinding>inflateInternal(inflater, R.layout.dialoag_send_message, null, false, component);
  }

  public static DialoagSendMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, so the view must be the root of a dialoag_send_message
   * inflation.
   */
  @Deprecated
  public static DialoagSendMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialoagSendMessageBinding)bind(component, view, R.layout.dialoag_send_message);
  }
}
