/*
 * Declares the binding for the quarter detail layout, which holds one SpeedQuarterDetail variable
 * and creates or attaches instances through static inflate and bind methods. The non-deprecated
 * overloads pass the default component from DataBindingUtil to the deprecated ones, which call
 * into ViewDataBinding with this layout's resource id. The subclass setter stores the variable and
 * schedules a rebind.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import smk.smartkeeda.R;
import smk.smartkeeda.ui.testzone.model.result.speed.SpeedQuarterDetail;

public abstract class CustomSpeedQuarterDetailLayoutBinding extends ViewDataBinding {
  /**
   * Read by getSpeedQuarterDetail and written by the subclass setter; it is null until a value is
   * set.
   */
  @Bindable
  protected SpeedQuarterDetail mSpeedQuarterDetail;

  protected CustomSpeedQuarterDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSpeedQuarterDetail(@Nullable SpeedQuarterDetail speedQuarterDetail);

  @Nullable
  public SpeedQuarterDetail getSpeedQuarterDetail() {
    return mSpeedQuarterDetail;
  }

  @NonNull
  public static CustomSpeedQuarterDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSpeedQuarterDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the root only supplies layout parameters and the inflated view
    // is not added to it.
    return ViewDataBinding.<CustomSpeedQuarterDetailLayoutBinding>inflateInternal(inflater, R.layout.custom_speed_quarter_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomSpeedQuarterDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSpeedQuarterDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root view is created without one.
    return ViewDataBinding.<CustomSpeedQuarterDetailLayoutBinding>inflateInternal(inflater, R.layout.custom_speed_quarter_detail_layout, null, false, component);
  }

  public static CustomSpeedQuarterDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomSpeedQuarterDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from this layout and casts the result to this type.
    return (CustomSpeedQuarterDetailLayoutBinding)bind(component, view, R.layout.custom_speed_quarter_detail_layout);
  }
}
