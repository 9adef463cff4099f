/*
 * Abstract binding for custom_result_compare_layout that exposes an ImageView, resultImage, and
 * holds one bindable variable of type Result. setResult is left to the subclass, which stores the
 * value and requests a rebind, and getResult returns whatever was last stored. The inflate and
 * bind overloads resolve through ViewDataBinding with this layout id, using DataBindingUtil's
 * default component when none is supplied.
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
import smk.smartkeeda.ui.quiz.model.result.Result;

public abstract class CustomResultCompareLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView resultImage;

  @Bindable
  protected Result mResult;

  /**
   * resultImage comes from the subclass's bindings array; _localFieldCount passes straight to
   * ViewDataBinding.
   */
  protected CustomResultCompareLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView resultImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resultImage = resultImage;
  }

  /**
   * Accepts null, which leaves no Result bound.
   */
  public abstract void setResult(@Nullable Result result);

  @Nullable
  public Result getResult() {
    // Returns null until setResult has been called with a value.
    return mResult;
  }

  @NonNull
  public static CustomResultCompareLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomResultCompareLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The inflated view is added to root only when attachToRoot is true.
    return ViewDataBinding.<CustomResultCompareLayoutBinding>inflateInternal(inflater, R.layout.custom_result_compare_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomResultCompareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomResultCompareLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root.
    return ViewDataBinding.<CustomResultCompareLayoutBinding>inflateInternal(inflater, R.layout.custom_result_compare_layout, null, false, component);
  }

  public static CustomResultCompareLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomResultCompareLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of custom_result_compare_layout, because the layout id selects which
    // binding class is created before the cast.
    return (CustomResultCompareLayoutBinding)bind(component, view, R.layout.custom_result_compare_layout);
  }
}
