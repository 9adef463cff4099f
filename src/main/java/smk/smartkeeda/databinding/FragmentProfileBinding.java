/*
 * Exposes the fourteen id-bearing views of the fragment_profile layout as final, non-null fields.
 * These are buttons for adding a photo, going back and editing the mobile number and password;
 * text views for name, email, mobile and initials; the profile image; an app bar with a collapsing
 * toolbar; a separator; and two constraint containers. A caller gets an instance from inflate,
 * which builds the view tree, or from bind, which wraps a tree that already exists. In both cases
 * the data binding runtime constructs the concrete subclass, which locates the views and passes
 * them to the constructor. No nested binding is held.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import smk.smartkeeda.R;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final Button addPhotoButton;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button editMobileNoButton;

  @NonNull
  public final Button editPasswordButton;

  /**
   * Typed as a ConstraintLayout, so the user name text itself is reached through userNameText.
   */
  @NonNull
  public final ConstraintLayout editUserName;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView mobileText;

  @NonNull
  public final AppBarLayout profileAppBar;

  @NonNull
  public final CollapsingToolbarLayout profileCollapsingToolbar;

  /**
   * The photo view; profileNameInitials is a separate TextView next to it in the same layout.
   */
  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final ConstraintLayout profileLayout;

  @NonNull
  public final TextView profileNameInitials;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final TextView userNameText;

  /**
   * The argument order must match the cast order in the subclass constructor. Each view is stored
   * once and never reassigned.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, Button addPhotoButton, Button backButton, Button editMobileNoButton, Button editPasswordButton, ConstraintLayout editUserName, TextView emailText, TextView mobileText, AppBarLayout profileAppBar, CollapsingToolbarLayout profileCollapsingToolbar, ImageView profileImage, ConstraintLayout profileLayout, TextView profileNameInitials, View separatorLine, TextView userNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPhotoButton = addPhotoButton;
    this.backButton = backButton;
    this.editMobileNoButton = editMobileNoButton;
    this.editPasswordButton = editPasswordButton;
    this.editUserName = editUserName;
    this.emailText = emailText;
    this.mobileText = mobileText;
    this.profileAppBar = profileAppBar;
    this.profileCollapsingToolbar = profileCollapsingToolbar;
    this.profileImage = profileImage;
    this.profileLayout = profileLayout;
    this.profileNameInitials = profileNameInitials;
    this.separatorLine = separatorLine;
    this.userNameText = userNameText;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only measured against its
    // layout params.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false leaves the tree detached and without parent layout params.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    // Wraps an existing view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_profile layout, since the runtime
    // picks the binding class by layout id.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
