/*
 * Base binding for the custom_video_feed_layout layout, holding final references to its crd
 * container, title text and tumbnail image, set once by the protected constructor. The static
 * inflate overloads build a fresh view hierarchy and return its binding, while bind wraps a view
 * that is already inflated. Each overload without a component argument fills in DataBindingUtil's
 * default component and delegates to its component-taking twin.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import smk.smartkeeda.R;

public abstract class CustomVideoFeedLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout crd;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView tumbnail;

  /**
   * _localFieldCount is how many observed local fields the parent tracks; the concrete subclass
   * passes 0.
   */
  protected CustomVideoFeedLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout crd, TextView title, ImageView tumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.crd = crd;
    this.title = title;
    this.tumbnail = tumbnail;
  }

  @NonNull
  public static CustomVideoFeedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomVideoFeedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomVideoFeedLayoutBinding>inflateInternal(inflater, R.layout.custom_video_feed_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomVideoFeedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomVideoFeedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached, with no layout params taken
    // from a parent.
    return ViewDataBinding.<CustomVideoFeedLayoutBinding>inflateInternal(inflater, R.layout.custom_video_feed_layout, null, false, component);
  }

  public static CustomVideoFeedLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomVideoFeedLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the lookup build the binding class matching this layout before the cast.
    return (CustomVideoFeedLayoutBinding)bind(component, view, R.layout.custom_video_feed_layout);
  }
}
