/*
 * Binds R.layout.dialog_profile_photo, exposing cameraButton, galleryButton and removePhotoButton
 * plus the closeDialog ConstraintLayout, so callers can attach click handling to each. The inflate
 * overloads all reach ViewDataBinding.inflateInternal with this layout id, and the bind overloads
 * reach ViewDataBinding.bind, so the library builds the concrete subclass and locates the views.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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

import smk.smartkeeda.R;

public abstract class DialogProfilePhotoBinding extends ViewDataBinding {
  @NonNull
  public final Button cameraButton;

  @NonNull
  public final ConstraintLayout closeDialog;

  @NonNull
  public final Button galleryButton;

  @NonNull
  public final Button removePhotoButton;

  /**
   * Argument order is cameraButton, closeDialog, galleryButton, removePhotoButton, and the
   * implementation's slots 1 to 4 follow this same order. Reordering parameters without remapping
   * those slots would put a ConstraintLayout into a Button field.
   */
  protected DialogProfilePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, Button cameraButton, ConstraintLayout closeDialog, Button galleryButton, Button removePhotoButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraButton = cameraButton;
    this.closeDialog = closeDialog;
    this.galleryButton = galleryButton;
    this.removePhotoButton = removePhotoButton;
  }

  @NonNull
  public static DialogProfilePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null root with attachToRoot true receives the inflated tree as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProfilePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogProfilePhotoBinding>inflateInternal(inflater, R.layout.dialog_profile_photo, root, attachToRoot, component);
  }

  @NonNull
  public static DialogProfilePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProfilePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false returns the tree unattached, and the inflater does not apply its root
    // XML layout parameters.
    return ViewDataBinding.<DialogProfilePhotoBinding>inflateInternal(inflater, R.layout.dialog_profile_photo, null, false, component);
  }

  public static DialogProfilePhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogProfilePhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from R.layout.dialog_profile_photo.
    return (DialogProfilePhotoBinding)bind(component, view, R.layout.dialog_profile_photo);
  }
}
