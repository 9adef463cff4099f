/*
 * Exposes the 29 id-bearing views of the fragment_settings layout as typed final fields, so
 * callers reach them without looking views up by id. An instance comes from inflate, which
 * inflates R.layout.fragment_settings, or from bind, which wraps a view tree already inflated from
 * it. Both paths go through ViewDataBinding, which creates the concrete subclass and feeds the
 * located views into the protected constructor in the order its parameters list them. The binding
 * has no variables, so it acts only as a set of view references.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;

import smk.smartkeeda.R;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final ConstraintLayout changePassword;

  @NonNull
  public final ConstraintLayout chatUs;

  @NonNull
  public final ConstraintLayout diagnosticHistory;

  @NonNull
  public final ConstraintLayout downloadPdf;

  @NonNull
  public final Button editProfileButton;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final ConstraintLayout feedback;

  @NonNull
  public final Button logoutAllDeviceButton;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final TextView mobileText;

  @NonNull
  public final ConstraintLayout mockInterface;

  /**
   * This switch and newInterFaceSwitch are the only SwitchMaterial fields. The binding sets no
   * value on them, so their checked state is read and changed through these references.
   */
  @NonNull
  public final SwitchMaterial mockInterfaceSwitch;

  @NonNull
  public final ConstraintLayout myPlan;

  /**
   * The capital F in newInterFaceSwitch follows the view id in the layout. Renaming that id
   * renames this field and every caller that uses it.
   */
  @NonNull
  public final SwitchMaterial newInterFaceSwitch;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView profileNameInitials;

  @NonNull
  public final ConstraintLayout rateUs;

  @NonNull
  public final ConstraintLayout selectTheme;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View separatorLine;

  /**
   * This is the only CoordinatorLayout in the binding. Its declared type lets callers use
   * coordinator-specific methods without a cast.
   */
  @NonNull
  public final CoordinatorLayout settingCoordinatorLayout;

  @NonNull
  public final ConstraintLayout settingLayout;

  @NonNull
  public final AppBarLayout settingsAppBar;

  @NonNull
  public final CollapsingToolbarLayout settingsCollapsingToolbar;

  @NonNull
  public final Toolbar settingsToolbar;

  @NonNull
  public final ConstraintLayout shareThisApp;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final ConstraintLayout walletHistory;

  @NonNull
  public final Button writeButton;

  /**
   * Parameters follow the case-sensitive alphabetical order of the view ids, and the subclass
   * passes bindings[1] through bindings[29] in that same order. If the two orders drift apart, a
   * view lands in the wrong field or its cast fails with ClassCastException.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button backButton, ConstraintLayout changePassword, ConstraintLayout chatUs, ConstraintLayout diagnosticHistory, ConstraintLayout downloadPdf, Button editProfileButton, TextView emailText, ConstraintLayout feedback, Button logoutAllDeviceButton, Button logoutButton, TextView mobileText, ConstraintLayout mockInterface, SwitchMaterial mockInterfaceSwitch, ConstraintLayout myPlan, SwitchMaterial newInterFaceSwitch, ImageView profileImage, TextView profileNameInitials, ConstraintLayout rateUs, ConstraintLayout selectTheme, View separatorLine, CoordinatorLayout settingCoordinatorLayout, ConstraintLayout settingLayout, AppBarLayout settingsAppBar, CollapsingToolbarLayout settingsCollapsingToolbar, Toolbar settingsToolbar, ConstraintLayout shareThisApp, TextView userNameText, ConstraintLayout walletHistory, Button writeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.changePassword = changePassword;
    this.chatUs = chatUs;
    this.diagnosticHistory = diagnosticHistory;
    this.downloadPdf = downloadPdf;
    this.editProfileButton = editProfileButton;
    this.emailText = emailText;
    this.feedback = feedback;
    this.logoutAllDeviceButton = logoutAllDeviceButton;
    this.logoutButton = logoutButton;
    this.mobileText = mobileText;
    this.mockInterface = mockInterface;
    this.mockInterfaceSwitch = mockInterfaceSwitch;
    this.myPlan = myPlan;
    this.newInterFaceSwitch = newInterFaceSwitch;
    this.profileImage = profileImage;
    this.profileNameInitials = profileNameInitials;
    this.rateUs = rateUs;
    this.selectTheme = selectTheme;
    this.separatorLine = separatorLine;
    this.settingCoordinatorLayout = settingCoordinatorLayout;
    this.settingLayout = settingLayout;
    this.settingsAppBar = settingsAppBar;
    this.settingsCollapsingToolbar = settingsCollapsingToolbar;
    this.settingsToolbar = settingsToolbar;
    this.shareThisApp = shareThisApp;
    this.userNameText = userNameText;
    this.walletHistory = walletHistory;
    this.writeButton = writeButton;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component. As with LayoutInflater, when root is given and
    // attachToRoot is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_settings and returns the binding ViewDataBinding builds for it, with all
    // 29 fields already filled.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form with the default component, which means no parent and no
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the root view gets no parent layout parameters until the caller adds it
    // to a container.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  public static FragmentSettingsBinding bind(@NonNull View view) {
    // Wraps an existing tree rather than inflating, so the view must have been inflated from
    // fragment_settings.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind works with any layout id, so the result is cast to this layout's type.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
