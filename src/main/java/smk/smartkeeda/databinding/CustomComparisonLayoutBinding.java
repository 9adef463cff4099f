/*
 * Gives typed access to the custom_comparison_layout view tree. The inflate overloads create new
 * views and the bind overloads attach to existing ones, and all of them reach the data-binding
 * machinery with this layout's resource id. The binding exposes the resultText view and holds one
 * Comparison variable. Subclasses implement setComparison to store that variable, and
 * getComparison returns whatever was last stored.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import smk.smartkeeda.R;
import smk.smartkeeda.ui.quiz.model.result.Comparison;

public abstract class CustomComparisonLayoutBinding extends ViewDataBinding {
  /**
   * TextView with id resultText, passed in by the subclass constructor and fixed for the life of
   * this binding.
   */
  @NonNull
  public final TextView resultText;

  @Bindable
  protected Comparison mComparison;

  protected CustomComparisonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView resultText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resultText = resultText;
  }

  /**
   * Implementations store the value in mComparison; null is allowed.
   */
  public abstract void setComparison(@Nullable Comparison comparison);

  @Nullable
  public Comparison getComparison() {
    return mComparison;
  }

  @NonNull
  public static CustomComparisonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomComparisonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight through, so the caller controls whether the new view
    // is attached.
    return ViewDataBinding.<CustomComparisonLayoutBinding>inflateInternal(inflater, R.layout.custom_comparison_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomComparisonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomComparisonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The views are inflated without a parent, so the caller must attach the root view.
    return ViewDataBinding.<CustomComparisonLayoutBinding>inflateInternal(inflater, R.layout.custom_comparison_layout, null, false, component);
  }

  public static CustomComparisonLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomComparisonLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a custom_comparison_layout tree, because the result is cast
    // to this type.
    return (CustomComparisonLayoutBinding)bind(component, view, R.layout.custom_comparison_layout);
  }
}
