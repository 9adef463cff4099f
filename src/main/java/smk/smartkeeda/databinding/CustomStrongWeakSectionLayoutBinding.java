/*
 * Exposes the custom_strong_weak_section_layout layout as a typed binding whose one public view is
 * a RecyclerView. Every inflate and bind overload passes this layout's resource id to the
 * ViewDataBinding helpers. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(), so most callers need only those. The subclass in the next
 * file finds the views and handles rebinding.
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

public abstract class CustomStrongWeakSectionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView strongVsWeakRecyclerView;

  /**
   * The subclass passes in views it has already located. _localFieldCount is the number of
   * observable fields it tracks.
   */
  protected CustomStrongWeakSectionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView strongVsWeakRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.strongVsWeakRecyclerView = strongVsWeakRecyclerView;
  }

  @NonNull
  public static CustomStrongWeakSectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths inflate
    // the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomStrongWeakSectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the caller must add the
    // view itself.
    return ViewDataBinding.<CustomStrongWeakSectionLayoutBinding>inflateInternal(inflater, R.layout.custom_strong_weak_section_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomStrongWeakSectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomStrongWeakSectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and has no container layout
    // params.
    return ViewDataBinding.<CustomStrongWeakSectionLayoutBinding>inflateInternal(inflater, R.layout.custom_strong_weak_section_layout, null, false, component);
  }

  public static CustomStrongWeakSectionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomStrongWeakSectionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, or the cast cannot hold.
    return (CustomStrongWeakSectionLayoutBinding)bind(component, view, R.layout.custom_strong_weak_section_layout);
  }
}
