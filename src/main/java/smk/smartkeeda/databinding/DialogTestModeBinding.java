/*
 * Base binding for the test-mode dialog layout, exposing twelve views as public final fields. They
 * are six ConstraintLayout containers, three Buttons, two TextViews and a SwitchMaterial. The
 * protected constructor takes them positionally from a subclass. The static inflate and bind
 * overloads create or attach a binding for dialog_test_mode, using DataBindingUtil's default
 * component unless the caller passes one.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import smk.smartkeeda.R;

public abstract class DialogTestModeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout allTestLayout;

  @NonNull
  public final ConstraintLayout closeDialog;

  @NonNull
  public final ConstraintLayout languageLayout;

  /**
   * The only SwitchMaterial here; its checked state is read or set through this field.
   */
  @NonNull
  public final SwitchMaterial languageSwitcher;

  @NonNull
  public final Button normalCheckButton;

  @NonNull
  public final ConstraintLayout normalModeLayout;

  @NonNull
  public final TextView optionalLanguageHeading;

  @NonNull
  public final ConstraintLayout optionalLanguageLayout;

  @NonNull
  public final TextView optionalLanguageSelected;

  @NonNull
  public final Button startTestButton;

  @NonNull
  public final Button suggestionCheckButton;

  @NonNull
  public final ConstraintLayout suggestionModeLayout;

  /**
   * Parameters follow the alphabetical order of the field names. The six ConstraintLayout and
   * three Button parameters share types, so a misordered call compiles and binds the wrong views.
   */
  protected DialogTestModeBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout allTestLayout, ConstraintLayout closeDialog, ConstraintLayout languageLayout, SwitchMaterial languageSwitcher, Button normalCheckButton, ConstraintLayout normalModeLayout, TextView optionalLanguageHeading, ConstraintLayout optionalLanguageLayout, TextView optionalLanguageSelected, Button startTestButton, Button suggestionCheckButton, ConstraintLayout suggestionModeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allTestLayout = allTestLayout;
    this.closeDialog = closeDialog;
    this.languageLayout = languageLayout;
    this.languageSwitcher = languageSwitcher;
    this.normalCheckButton = normalCheckButton;
    this.normalModeLayout = normalModeLayout;
    this.optionalLanguageHeading = optionalLanguageHeading;
    this.optionalLanguageLayout = optionalLanguageLayout;
    this.optionalLanguageSelected = optionalLanguageSelected;
    this.startTestButton = startTestButton;
    this.suggestionCheckButton = suggestionCheckButton;
    this.suggestionModeLayout = suggestionModeLayout;
  }

  @NonNull
  public static DialogTestModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTestModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_test_mode; when attachToRoot is false, root only lends layout parameters.
    return ViewDataBinding.<DialogTestModeBinding>inflateInternal(inflater, R.layout.dialog_test_mode, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTestModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTestModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must place the root view in a container.
    return ViewDataBinding.<DialogTestModeBinding>inflateInternal(inflater, R.layout.dialog_test_mode, null, false, component);
  }

  public static DialogTestModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTestModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from dialog_test_mode.
    return (DialogTestModeBinding)bind(component, view, R.layout.dialog_test_mode);
  }
}
