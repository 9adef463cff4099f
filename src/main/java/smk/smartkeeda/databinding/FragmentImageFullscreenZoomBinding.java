/*
 * Exposes the single ImageView of the fragment_image_fullscreen_zoom layout as a typed final
 * field. The static inflate and bind factories all pass that layout id to the base class, which
 * creates the concrete binding and hands the found view to the protected constructor.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import smk.smartkeeda.R;

public abstract class FragmentImageFullscreenZoomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fullscreenContent;

  /**
   * The only view field; a subclass supplies it after finding it in the inflated tree.
   */
  protected FragmentImageFullscreenZoomBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView fullscreenContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fullscreenContent = fullscreenContent;
  }

  @NonNull
  public static FragmentImageFullscreenZoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and delegates to the overload that takes it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageFullscreenZoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated view is already a child of root and must not be added
    // again.
    return ViewDataBinding.<FragmentImageFullscreenZoomBinding>inflateInternal(inflater, R.layout.fragment_image_fullscreen_zoom, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImageFullscreenZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageFullscreenZoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and false attach, the view is returned detached and without container
    // layout params.
    return ViewDataBinding.<FragmentImageFullscreenZoomBinding>inflateInternal(inflater, R.layout.fragment_image_fullscreen_zoom, null, false, component);
  }

  public static FragmentImageFullscreenZoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImageFullscreenZoomBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_image_fullscreen_zoom layout for this cast
    // to hold.
    return (FragmentImageFullscreenZoomBinding)bind(component, view, R.layout.fragment_image_fullscreen_zoom);
  }
}
