/*
 * Declares the binding for the extra plan layout, which has no data variables. It only gathers
 * four views found by id: two ConstraintLayouts and two TextViews, which callers read or change
 * directly. Static inflate and bind methods create the binding for custom_extra_plan. The shorter
 * overloads use DataBindingUtil's default component.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import smk.smartkeeda.R;

public abstract class CustomExtraPlanBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout checkButton1;

  @NonNull
  public final ConstraintLayout sectionalLayout;

  @NonNull
  public final TextView sectionalPriceText;

  @NonNull
  public final TextView sectionalText;

  /**
   * Each view reference is assigned once here and cannot change afterwards, because the fields are
   * final.
   */
  protected CustomExtraPlanBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout checkButton1, ConstraintLayout sectionalLayout, TextView sectionalPriceText, TextView sectionalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkButton1 = checkButton1;
    this.sectionalLayout = sectionalLayout;
    this.sectionalPriceText = sectionalPriceText;
    this.sectionalText = sectionalText;
  }

  @NonNull
  public static CustomExtraPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // If attachToRoot is true, the inflated view is added to root, which must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomExtraPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates custom_extra_plan and returns its binding, so the four fields are
    // already set when the caller receives it.
    return ViewDataBinding.<CustomExtraPlanBinding>inflateInternal(inflater, R.layout.custom_extra_plan, root, attachToRoot, component);
  }

  @NonNull
  public static CustomExtraPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomExtraPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, leaving the view unattached and its XML layout params unresolved.
    return ViewDataBinding.<CustomExtraPlanBinding>inflateInternal(inflater, R.layout.custom_extra_plan, null, false, component);
  }

  public static CustomExtraPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomExtraPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is found by the custom_extra_plan layout id, so the cast holds only when view is
    // that layout's root.
    return (CustomExtraPlanBinding)bind(component, view, R.layout.custom_extra_plan);
  }
}
