/*
 * Holds the crop screen's views, including a CropImageView and a FloatingActionButton, and builds
 * bindings for the fragment_crop layout. The non-deprecated inflate and bind calls forward
 * DataBindingUtil's default component to the deprecated overloads, which call ViewDataBinding's
 * inflateInternal or bind with R.layout.fragment_crop. The constructor only stores what a subclass
 * supplies.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.canhub.cropper.CropImageView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import smk.smartkeeda.R;

public abstract class FragmentCropBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final ConstraintLayout cropLayout;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final FloatingActionButton rotateFab;

  /**
   * The views must arrive in this parameter order; each is stored unchanged in its final field.
   */
  protected FragmentCropBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout bottomLayout, Button cancelButton, CropImageView cropImageView, ConstraintLayout cropLayout, Button doneButton, FloatingActionButton rotateFab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.cancelButton = cancelButton;
    this.cropImageView = cropImageView;
    this.cropLayout = cropLayout;
    this.doneButton = doneButton;
    this.rotateFab = rotateFab;
  }

  @NonNull
  public static FragmentCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument overload; attachToRoot decides whether the inflated root is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCropBinding>inflateInternal(inflater, R.layout.fragment_crop, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentCropBinding>inflateInternal(inflater, R.layout.fragment_crop, null, false, component);
  }

  public static FragmentCropBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCropBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view inflated from fragment_crop; for any other layout the cast to
    // FragmentCropBinding cannot hold.
    return (FragmentCropBinding)bind(component, view, R.layout.fragment_crop);
  }
}
