/*
 * Gives typed access to the single RecyclerView, testSeriesCategoryRecycler, in the
 * fragment_video_feed_home_adapter layout. Static inflate overloads inflate
 * R.layout.fragment_video_feed_home_adapter through ViewDataBinding.inflateInternal, or bind wraps
 * an existing view. A subclass such as FragmentVideoFeedHomeAdapterBindingImpl finds the
 * RecyclerView and passes it to the protected constructor.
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

public abstract class FragmentVideoFeedHomeAdapterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView testSeriesCategoryRecycler;

  /**
   * FragmentVideoFeedHomeAdapterBindingImpl passes 0 for _localFieldCount because nothing
   * observable is tracked. The RecyclerView is stored unchanged.
   */
  protected FragmentVideoFeedHomeAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView testSeriesCategoryRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.testSeriesCategoryRecycler = testSeriesCategoryRecycler;
  }

  @NonNull
  public static FragmentVideoFeedHomeAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds DataBindingUtil's default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoFeedHomeAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_video_feed_home_adapter. The new view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentVideoFeedHomeAdapterBinding>inflateInternal(inflater, R.layout.fragment_video_feed_home_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoFeedHomeAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less inflation, routed through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoFeedHomeAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and false for attachToRoot: the result is not attached to any container.
    return ViewDataBinding.<FragmentVideoFeedHomeAdapterBinding>inflateInternal(inflater, R.layout.fragment_video_feed_home_adapter, null, false, component);
  }

  public static FragmentVideoFeedHomeAdapterBinding bind(@NonNull View view) {
    // Wraps an already inflated view from the same layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoFeedHomeAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the superclass result for this layout id to this type.
    return (FragmentVideoFeedHomeAdapterBinding)bind(component, view, R.layout.fragment_video_feed_home_adapter);
  }
}
