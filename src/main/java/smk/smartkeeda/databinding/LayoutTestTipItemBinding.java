/*
 * Holds typed references to the tip item layout's views, an image view and two text views, and
 * offers static factories for them. The inflate overloads go through inflateInternal with
 * R.layout.layout_test_tip_item. The bind overloads go through ViewDataBinding.bind with the same
 * id. Overloads without a component pass DataBindingUtil.getDefaultComponent(). The concrete
 * instance comes from the data binding library.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import smk.smartkeeda.R;

public abstract class LayoutTestTipItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView tipImageView;

  @NonNull
  public final TextView tipNoText;

  @NonNull
  public final TextView tipText;

  /**
   * The subclass must pass views in this parameter order. tipNoText and tipText share a type, so a
   * swap would compile and mislabel them.
   */
  protected LayoutTestTipItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView tipImageView, TextView tipNoText, TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tipImageView = tipImageView;
    this.tipNoText = tipNoText;
    this.tipText = tipText;
  }

  @NonNull
  public static LayoutTestTipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTestTipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is returned
    // detached.
    return ViewDataBinding.<LayoutTestTipItemBinding>inflateInternal(inflater, R.layout.layout_test_tip_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTestTipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTestTipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used, so the view is detached and gets no container layout parameters.
    return ViewDataBinding.<LayoutTestTipItemBinding>inflateInternal(inflater, R.layout.layout_test_tip_item, null, false, component);
  }

  public static LayoutTestTipItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTestTipItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of a layout_test_tip_item inflation.
    return (LayoutTestTipItemBinding)bind(component, view, R.layout.layout_test_tip_item);
  }
}
