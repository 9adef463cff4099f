/*
 * Holds typed references to the views of the no-internet layout and provides static factories for
 * them: two ConstraintLayout fields and a retry button. The inflate overloads lead to
 * inflateInternal with R.layout.layout_no_internet. The bind overloads lead to
 * ViewDataBinding.bind with the same id. Forms without a component pass
 * DataBindingUtil.getDefaultComponent(). The concrete object is produced by the data binding
 * library.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import smk.smartkeeda.R;

public abstract class LayoutNoInternetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final Button retryButton;

  /**
   * Each field is assigned once from views the subclass has already located, and is final
   * afterwards.
   */
  protected LayoutNoInternetBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout layout, ConstraintLayout layout_2, Button retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.layout_2 = layout_2;
    this.retryButton = retryButton;
  }

  @NonNull
  public static LayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root. With false, root only provides layout
    // parameters.
    return ViewDataBinding.<LayoutNoInternetBinding>inflateInternal(inflater, R.layout.layout_no_internet, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with false leaves the view detached and without parent layout parameters.
    return ViewDataBinding.<LayoutNoInternetBinding>inflateInternal(inflater, R.layout.layout_no_internet, null, false, component);
  }

  public static LayoutNoInternetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNoInternetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a layout_no_internet inflation.
    return (LayoutNoInternetBinding)bind(component, view, R.layout.layout_no_internet);
  }
}
