/*
 * Binding for the custom_time_spent_layout layout. It exposes two nested LayoutBarGraphBinding
 * objects, topperVsYouCard and yourPastVsYouCard, and has no bindable variables. A concrete
 * subclass supplies both nested bindings through the protected constructor. The static inflate and
 * bind overloads go to ViewDataBinding with this layout id, using DataBindingUtil's default
 * component when none is given.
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

public abstract class CustomTimeSpentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LayoutBarGraphBinding topperVsYouCard;

  @NonNull
  public final LayoutBarGraphBinding yourPastVsYouCard;

  /**
   * Stores the two nested bindings given by the subclass. Callers reach the bar-graph views
   * through these fields rather than through this class.
   */
  protected CustomTimeSpentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutBarGraphBinding topperVsYouCard, LayoutBarGraphBinding yourPastVsYouCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topperVsYouCard = topperVsYouCard;
    this.yourPastVsYouCard = yourPastVsYouCard;
  }

  @NonNull
  public static CustomTimeSpentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTimeSpentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id. root gives layout parameters and receives the view only when
    // attachToRoot is true.
    return ViewDataBinding.<CustomTimeSpentLayoutBinding>inflateInternal(inflater, R.layout.custom_time_spent_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomTimeSpentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTimeSpentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent, so the view gets no parent layout parameters and is not attached.
    return ViewDataBinding.<CustomTimeSpentLayoutBinding>inflateInternal(inflater, R.layout.custom_time_spent_layout, null, false, component);
  }

  public static CustomTimeSpentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomTimeSpentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a custom_time_spent_layout layout; the result is cast to this
    // type.
    return (CustomTimeSpentLayoutBinding)bind(component, view, R.layout.custom_time_spent_layout);
  }
}
