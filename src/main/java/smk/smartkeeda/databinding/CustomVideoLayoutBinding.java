/*
 * Base binding for the custom_video_layout layout, exposing its crd container, title text and
 * tumbnail image as final fields fixed at construction. The static inflate overloads create the
 * view tree and its binding; bind attaches a binding to views that already exist. The overloads
 * that omit a component supply DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * versions that take one.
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

public abstract class CustomVideoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout crd;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView tumbnail;

  /**
   * The subclass passes 0 for _localFieldCount, so no observed local fields are tracked.
   */
  protected CustomVideoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout crd, TextView title, ImageView tumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.crd = crd;
    this.title = title;
    this.tumbnail = tumbnail;
  }

  @NonNull
  public static CustomVideoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomVideoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomVideoLayoutBinding>inflateInternal(inflater, R.layout.custom_video_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomVideoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller receives an unattached root
    // view.
    return ViewDataBinding.<CustomVideoLayoutBinding>inflateInternal(inflater, R.layout.custom_video_layout, null, false, component);
  }

  public static CustomVideoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomVideoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing custom_video_layout selects the binding class for that layout; the cast relies on
    // the view coming from it.
    return (CustomVideoLayoutBinding)bind(component, view, R.layout.custom_video_layout);
  }
}
