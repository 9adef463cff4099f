/*
 * Exposes the twelve views with ids in fragment_reset_password as final typed fields and offers
 * the static inflate and bind entry points for that layout. Each entry point hands the work to the
 * androidx data binding library, which creates the concrete subclass. That subclass finds the
 * views and passes them to the protected constructor in declaration order, after which the
 * references never change.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import smk.smartkeeda.R;

/**
 * Holds no binding logic; finding views and running bindings is left to a subclass.
 */
public abstract class FragmentResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  /**
   * The password and its confirmation each appear as an edit text plus its input layout: the first
   * holds the entered text, the second the decoration around it.
   */
  @NonNull
  public final TextInputEditText confirmPasswordEditText;

  @NonNull
  public final TextInputLayout confirmPasswordInputLayout;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final AppBarLayout resetPasswordAppBar;

  @NonNull
  public final CollapsingToolbarLayout resetPasswordCollapsingToolbar;

  @NonNull
  public final ConstraintLayout resetPasswordLayout;

  @NonNull
  public final Toolbar resetPasswordToolbar;

  @NonNull
  public final View separatorLine;

  /**
   * Two parameters are Buttons and two pairs share the text-field types. A subclass that swapped
   * arguments of equal type would still compile but wire the wrong view, so the order must match
   * the field declarations.
   */
  protected FragmentResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, Button backButton, TextInputEditText confirmPasswordEditText, TextInputLayout confirmPasswordInputLayout, Button doneButton, TextInputEditText passwordEditText, TextInputLayout passwordInputLayout, CircularProgressIndicator progressIndicator, AppBarLayout resetPasswordAppBar, CollapsingToolbarLayout resetPasswordCollapsingToolbar, ConstraintLayout resetPasswordLayout, Toolbar resetPasswordToolbar, View separatorLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.confirmPasswordInputLayout = confirmPasswordInputLayout;
    this.doneButton = doneButton;
    this.passwordEditText = passwordEditText;
    this.passwordInputLayout = passwordInputLayout;
    this.progressIndicator = progressIndicator;
    this.resetPasswordAppBar = resetPasswordAppBar;
    this.resetPasswordCollapsingToolbar = resetPasswordCollapsingToolbar;
    this.resetPasswordLayout = resetPasswordLayout;
    this.resetPasswordToolbar = resetPasswordToolbar;
    this.separatorLine = separatorLine;
  }

  /**
   * Uses the library's current default component, which is null unless one was set.
   */
  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view under root immediately; false leaves it detached while
    // still taking layout parameters from root.
    return ViewDataBinding.<FragmentResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_reset_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent: root and attachToRoot are fixed to null and false.
    return ViewDataBinding.<FragmentResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_reset_password, null, false, component);
  }

  /**
   * For a view already inflated from fragment_reset_password; it must be that layout's root view.
   */
  public static FragmentResetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library maps this layout id to this type's subclass.
    return (FragmentResetPasswordBinding)bind(component, view, R.layout.fragment_reset_password);
  }
}
