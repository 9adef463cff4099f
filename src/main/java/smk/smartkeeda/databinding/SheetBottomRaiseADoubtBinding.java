/*
 * Declares typed fields for the two views of R.layout.sheet_bottom_raise_a_doubt, a text input and
 * a button, plus static factories that inflate or bind that layout. Each overload without a
 * component argument forwards to its deprecated counterpart with DataBindingUtil's default
 * component. Those counterparts let ViewDataBinding do the inflating or binding and return the
 * concrete subclass.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import smk.smartkeeda.R;

public abstract class SheetBottomRaiseADoubtBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText doubtEditText;

  @NonNull
  public final Button verifyButton;

  /**
   * Subclasses hand over the views they located, and the local field count tells the base class
   * how many observable fields to track.
   */
  protected SheetBottomRaiseADoubtBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText doubtEditText, Button verifyButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doubtEditText = doubtEditText;
    this.verifyButton = verifyButton;
  }

  @NonNull
  public static SheetBottomRaiseADoubtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. root supplies layout parameters and becomes the parent when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetBottomRaiseADoubtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout to inflate and therefore which binding
    // class to build.
    return ViewDataBinding.<SheetBottomRaiseADoubtBinding>inflateInternal(inflater, R.layout.sheet_bottom_raise_a_doubt, root, attachToRoot, component);
  }

  @NonNull
  public static SheetBottomRaiseADoubtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetBottomRaiseADoubtBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and carries
    // no layout parameters from a container.
    return ViewDataBinding.<SheetBottomRaiseADoubtBinding>inflateInternal(inflater, R.layout.sheet_bottom_raise_a_doubt, null, false, component);
  }

  public static SheetBottomRaiseADoubtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetBottomRaiseADoubtBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, because the layout id passed here selects the
    // binding class that the cast expects.
    return (SheetBottomRaiseADoubtBinding)bind(component, view, R.layout.sheet_bottom_raise_a_doubt);
  }
}
