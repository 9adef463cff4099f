/*
 * Wraps R.layout.dialog_patym_cashback with typed access to its paytmCashbackText view and
 * factories to inflate or bind it. Each inflate overload reaches ViewDataBinding.inflateInternal
 * for that layout id, and each bind overload reaches ViewDataBinding.bind, so the library builds
 * and returns the concrete subclass. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() through to the deprecated ones.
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

public abstract class DialogPatymCashbackBinding extends ViewDataBinding {
  @NonNull
  public final TextView paytmCashbackText;

  /**
   * Only subclasses construct this, handing in paytmCashbackText already located in the inflated
   * tree.
   */
  protected DialogPatymCashbackBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView paytmCashbackText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paytmCashbackText = paytmCashbackText;
  }

  @NonNull
  public static DialogPatymCashbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing a parent with attachToRoot true adds the inflated tree to that parent before the
    // binding is returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPatymCashbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPatymCashbackBinding>inflateInternal(inflater, R.layout.dialog_patym_cashback, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPatymCashbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPatymCashbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent the returned tree is detached, and the inflater does not apply its root XML
    // layout parameters.
    return ViewDataBinding.<DialogPatymCashbackBinding>inflateInternal(inflater, R.layout.dialog_patym_cashback, null, false, component);
  }

  public static DialogPatymCashbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPatymCashbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view whose tree came from R.layout.dialog_patym_cashback.
    return (DialogPatymCashbackBinding)bind(component, view, R.layout.dialog_patym_cashback);
  }
}
