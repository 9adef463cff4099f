/*
 * Declares the binding for the home category layout: an image view looked up by id and a bindable
 * name string whose setter a subclass supplies. The inflate overloads build the view tree from
 * that layout, either attached to a parent or standalone. The bind overloads wrap a view that
 * already exists. Overloads without a component argument pass the default component from
 * DataBindingUtil to the component versions.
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

public abstract class CustomHomeCategoryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView quizImageView;

  /**
   * Holds the current name so getName can return it; the subclass writes it and then schedules the
   * text update.
   */
  @Bindable
  protected String mName;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the subclass passes
   * 0.
   */
  protected CustomHomeCategoryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView quizImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quizImageView = quizImageView;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  @NonNull
  public static CustomHomeCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When root is non-null but attachToRoot is false, the parent still supplies layout parameters
    // and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomHomeCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomHomeCategoryLayoutBinding>inflateInternal(inflater, R.layout.custom_home_category_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomHomeCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomHomeCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root is returned detached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<CustomHomeCategoryLayoutBinding>inflateInternal(inflater, R.layout.custom_home_category_layout, null, false, component);
  }

  public static CustomHomeCategoryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomHomeCategoryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the given view with this layout's id and casts the result to this type.
    return (CustomHomeCategoryLayoutBinding)bind(component, view, R.layout.custom_home_category_layout);
  }
}
