/*
 * Typed binding for custom_sub_category_layout. It exposes an ImageView, a ConstraintLayout and a
 * TextView, plus one bindable SubCategory variable. The getter returns the stored field, and the
 * abstract setter is where the subclass stores the value and schedules a rebind. Every inflate and
 * bind overload passes this layout's resource id to ViewDataBinding, and the short forms add
 * DataBindingUtil.getDefaultComponent().
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import smk.smartkeeda.R;
import smk.smartkeeda.ui.quiz.model.chapters.SubCategory;

public abstract class CustomSubCategoryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * This TextView is not the one the subclass fills with the sub-category name. That view is a
   * separate private field in the subclass.
   */
  @NonNull
  public final TextView subCategoryText;

  @Bindable
  protected SubCategory mSubCategory;

  protected CustomSubCategoryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView checkIcon, ConstraintLayout rootLayout, TextView subCategoryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkIcon = checkIcon;
    this.rootLayout = rootLayout;
    this.subCategoryText = subCategoryText;
  }

  /**
   * Implementations store the value and request a rebind. null is accepted and leaves the name
   * text empty.
   */
  public abstract void setSubCategory(@Nullable SubCategory subCategory);

  @Nullable
  public SubCategory getSubCategory() {
    // Returns null until a sub-category has been set.
    return mSubCategory;
  }

  @NonNull
  public static CustomSubCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSubCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view.
    return ViewDataBinding.<CustomSubCategoryLayoutBinding>inflateInternal(inflater, R.layout.custom_sub_category_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomSubCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSubCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<CustomSubCategoryLayoutBinding>inflateInternal(inflater, R.layout.custom_sub_category_layout, null, false, component);
  }

  public static CustomSubCategoryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomSubCategoryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the cast to succeed.
    return (CustomSubCategoryLayoutBinding)bind(component, view, R.layout.custom_sub_category_layout);
  }
}
