/*
 * Gives typed access to videoRecyclerView, the only id-bearing view in the
 * fragment_video_sub_category layout. The static inflate overloads inflate
 * R.layout.fragment_video_sub_category through ViewDataBinding.inflateInternal, and bind wraps a
 * view that already exists. A subclass such as FragmentVideoSubCategoryBindingImpl supplies the
 * RecyclerView to the protected constructor.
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

public abstract class FragmentVideoSubCategoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView videoRecyclerView;

  /**
   * FragmentVideoSubCategoryBindingImpl passes 0 for _localFieldCount. The RecyclerView is kept as
   * given.
   */
  protected FragmentVideoSubCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView videoRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoRecyclerView = videoRecyclerView;
  }

  @NonNull
  public static FragmentVideoSubCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoSubCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_video_sub_category. attachToRoot decides whether the result joins
    // root.
    return ViewDataBinding.<FragmentVideoSubCategoryBinding>inflateInternal(inflater, R.layout.fragment_video_sub_category, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards, with the default component, to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoSubCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root with false for attachToRoot gives a detached view.
    return ViewDataBinding.<FragmentVideoSubCategoryBinding>inflateInternal(inflater, R.layout.fragment_video_sub_category, null, false, component);
  }

  public static FragmentVideoSubCategoryBinding bind(@NonNull View view) {
    // Binds to an existing view from this layout, without inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoSubCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the superclass lookup for this layout id to this type.
    return (FragmentVideoSubCategoryBinding)bind(component, view, R.layout.fragment_video_sub_category);
  }
}
