/*
 * Holds the views and the bindable TimeAllocation for the custom_time_alloc_sub_layout layout.
 * legendColor and separatorLine are exposed as public final fields. setTimeAllocation is abstract:
 * a concrete subclass stores the value in mTimeAllocation and schedules the view update, and
 * getTimeAllocation returns whatever was last stored. The static inflate and bind overloads go to
 * ViewDataBinding with this layout id, using the default component when none is given.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import smk.smartkeeda.R;
import smk.smartkeeda.ui.testzone.model.result.TimeAllocation;

public abstract class CustomTimeAllocSubLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView legendColor;

  @NonNull
  public final View separatorLine;

  /**
   * Protected so that the subclass's setter can write it. It stays null until setTimeAllocation is
   * called.
   */
  @Bindable
  protected TimeAllocation mTimeAllocation;

  protected CustomTimeAllocSubLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView legendColor, View separatorLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.legendColor = legendColor;
    this.separatorLine = separatorLine;
  }

  /**
   * The implementation must store the value and schedule a rebind; a null value is allowed.
   */
  public abstract void setTimeAllocation(@Nullable TimeAllocation timeAllocation);

  @Nullable
  public TimeAllocation getTimeAllocation() {
    return mTimeAllocation;
  }

  @NonNull
  public static CustomTimeAllocSubLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTimeAllocSubLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id. root gives layout parameters and receives the view only when
    // attachToRoot is true.
    return ViewDataBinding.<CustomTimeAllocSubLayoutBinding>inflateInternal(inflater, R.layout.custom_time_alloc_sub_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomTimeAllocSubLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTimeAllocSubLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CustomTimeAllocSubLayoutBinding>inflateInternal(inflater, R.layout.custom_time_alloc_sub_layout, null, false, component);
  }

  public static CustomTimeAllocSubLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomTimeAllocSubLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a custom_time_alloc_sub_layout layout; the result is cast to
    // this type.
    return (CustomTimeAllocSubLayoutBinding)bind(component, view, R.layout.custom_time_alloc_sub_layout);
  }
}
