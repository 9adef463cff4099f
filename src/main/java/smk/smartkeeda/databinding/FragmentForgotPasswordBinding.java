/*
 * Gives screen code typed, final references to the views of the fragment_forgot_password layout:
 * an email input and its TextInputLayout, two buttons, a progress indicator, a toolbar, and the
 * app bar and coordinator containers. The static inflate and bind factories pass
 * R.layout.fragment_forgot_password to the base class. The base class creates the concrete
 * binding, which locates these ten views and supplies them to the protected constructor. No
 * included child binding is involved.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import smk.smartkeeda.R;

/**
 * Abstract with a protected constructor; callers get instances through the inflate and bind
 * factories.
 */
public abstract class FragmentForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final AppBarLayout forgotPasswordAppBar;

  @NonNull
  public final CollapsingToolbarLayout forgotPasswordCollapsingToolbar;

  @NonNull
  public final CoordinatorLayout forgotPasswordCoordinatorLayout;

  @NonNull
  public final Toolbar forgotPasswordToolbar;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final View separatorLine;

  /**
   * Views are assigned in parameter order. The two Button parameters (back and send) share a type,
   * so swapping them would compile but bind the wrong buttons.
   */
  protected FragmentForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, Button backButton, TextInputEditText emailEditText, TextInputLayout emailInputLayout, AppBarLayout forgotPasswordAppBar, CollapsingToolbarLayout forgotPasswordCollapsingToolbar, CoordinatorLayout forgotPasswordCoordinatorLayout, Toolbar forgotPasswordToolbar, CircularProgressIndicator progressIndicator, Button sendButton, View separatorLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.forgotPasswordAppBar = forgotPasswordAppBar;
    this.forgotPasswordCollapsingToolbar = forgotPasswordCollapsingToolbar;
    this.forgotPasswordCoordinatorLayout = forgotPasswordCoordinatorLayout;
    this.forgotPasswordToolbar = forgotPasswordToolbar;
    this.progressIndicator = progressIndicator;
    this.sendButton = sendButton;
    this.separatorLine = separatorLine;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is already a child of root and must not be added
    // again; a non-null root also supplies layout params.
    return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view has no container layout params until the caller
    // attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false attach return the tree detached; the component is forwarded as given.
    return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, null, false, component);
  }

  public static FragmentForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_forgot_password layout; the base bind
    // selects the binding class by that id, which makes the cast valid.
    return (FragmentForgotPasswordBinding)bind(component, view, R.layout.fragment_forgot_password);
  }
}
