/*
 * Holds typed references to the app theme sheet's views, three radio buttons and their radio
 * group, and provides static factories. The inflate overloads resolve through inflateInternal with
 * R.layout.sheet_bottom_app_theme. The bind overloads resolve through ViewDataBinding.bind with
 * the same id. Overloads without a component use DataBindingUtil.getDefaultComponent(). The
 * returned object is the concrete type chosen by the data binding library.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import smk.smartkeeda.R;

public abstract class SheetBottomAppThemeBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton radioButtonDark;

  @NonNull
  public final RadioButton radioButtonDefault;

  @NonNull
  public final RadioButton radioButtonLight;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * The three RadioButton parameters share a type. If the subclass passed them in a different
   * order, the fields would be mislabeled without any error.
   */
  protected SheetBottomAppThemeBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton radioButtonDark, RadioButton radioButtonDefault, RadioButton radioButtonLight, RadioGroup radioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButtonDark = radioButtonDark;
    this.radioButtonDefault = radioButtonDefault;
    this.radioButtonLight = radioButtonLight;
    this.radioGroup = radioGroup;
  }

  @NonNull
  public static SheetBottomAppThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetBottomAppThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root. False leaves it detached and uses root only for
    // layout parameters.
    return ViewDataBinding.<SheetBottomAppThemeBinding>inflateInternal(inflater, R.layout.sheet_bottom_app_theme, root, attachToRoot, component);
  }

  @NonNull
  public static SheetBottomAppThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetBottomAppThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root the view is detached and receives no parent layout parameters.
    return ViewDataBinding.<SheetBottomAppThemeBinding>inflateInternal(inflater, R.layout.sheet_bottom_app_theme, null, false, component);
  }

  public static SheetBottomAppThemeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetBottomAppThemeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a sheet_bottom_app_theme inflation.
    return (SheetBottomAppThemeBinding)bind(component, view, R.layout.sheet_bottom_app_theme);
  }
}
