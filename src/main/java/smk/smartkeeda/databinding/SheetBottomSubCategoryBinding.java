/*
 * Holds the RecyclerView of R.layout.sheet_bottom_sub_category as a typed field and offers static
 * ways to inflate that layout or bind an existing view of it. The non-deprecated overloads add
 * DataBindingUtil's default component and delegate, so every path ends in ViewDataBinding's
 * inflateInternal or bind with this layout id.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import smk.smartkeeda.R;

public abstract class SheetBottomSubCategoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView subCategoryRecyclerView;

  /**
   * The RecyclerView arrives already located by the subclass. The base class receives only the
   * component, root and local field count.
   */
  protected SheetBottomSubCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView subCategoryRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subCategoryRecyclerView = subCategoryRecyclerView;
  }

  @NonNull
  public static SheetBottomSubCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root gives layout parameters and, when attachToRoot is true, becomes the parent of the new
    // views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetBottomSubCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes both what is inflated and which binding class is returned.
    return ViewDataBinding.<SheetBottomSubCategoryBinding>inflateInternal(inflater, R.layout.sheet_bottom_sub_category, root, attachToRoot, component);
  }

  @NonNull
  public static SheetBottomSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetBottomSubCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false attach yield a detached root with no container layout parameters.
    return ViewDataBinding.<SheetBottomSubCategoryBinding>inflateInternal(inflater, R.layout.sheet_bottom_sub_category, null, false, component);
  }

  public static SheetBottomSubCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetBottomSubCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view that is the root of this layout, because the layout id picks the
    // binding class the cast expects.
    return (SheetBottomSubCategoryBinding)bind(component, view, R.layout.sheet_bottom_sub_category);
  }
}
