/*
 * Declares a typed handle for the login fragment's layout. It holds sixteen views as public final
 * fields set once by the constructor. The layout has no included bindings, so every field is a
 * plain view. The static inflate and bind methods route through inflateInternal or bind with
 * R.layout.fragment_login, and use DataBindingUtil's default component when none is given.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import smk.smartkeeda.R;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  /**
   * A ConstraintLayout, not a Button, so it is a container view.
   */
  @NonNull
  public final ConstraintLayout forgotPassword;

  /**
   * Also a ConstraintLayout container, like forgotPassword.
   */
  @NonNull
  public final ConstraintLayout googleLogin;

  @NonNull
  public final AppBarLayout loginAppBar;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final CollapsingToolbarLayout loginCollapsingToolbar;

  /**
   * The CoordinatorLayout field shares the layout with an app bar and a collapsing toolbar, like
   * the leaderboard layout.
   */
  @NonNull
  public final CoordinatorLayout loginCoordinatorLayout;

  @NonNull
  public final Toolbar loginToolbar;

  @NonNull
  public final ConstraintLayout notRegisteredLayout;

  /**
   * Separate from passwordInputLayout; the edit text and its TextInputLayout are two distinct
   * fields.
   */
  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  /**
   * A Material CircularProgressIndicator, unlike the plain ProgressBar in the leaderboard binding.
   */
  @NonNull
  public final CircularProgressIndicator progressIndicator;

  /**
   * Typed only as View, so only View methods are available on it.
   */
  @NonNull
  public final View separatorLine;

  @NonNull
  public final TextView signUpText;

  /**
   * FragmentLoginBindingImpl passes 0 for _localFieldCount because this layout has nothing
   * observable to track. Each argument is stored unchanged.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, Button backButton, TextInputEditText emailEditText, TextInputLayout emailInputLayout, ConstraintLayout forgotPassword, ConstraintLayout googleLogin, AppBarLayout loginAppBar, Button loginButton, CollapsingToolbarLayout loginCollapsingToolbar, CoordinatorLayout loginCoordinatorLayout, Toolbar loginToolbar, ConstraintLayout notRegisteredLayout, TextInputEditText passwordEditText, TextInputLayout passwordInputLayout, CircularProgressIndicator progressIndicator, View separatorLine, TextView signUpText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.forgotPassword = forgotPassword;
    this.googleLogin = googleLogin;
    this.loginAppBar = loginAppBar;
    this.loginButton = loginButton;
    this.loginCollapsingToolbar = loginCollapsingToolbar;
    this.loginCoordinatorLayout = loginCoordinatorLayout;
    this.loginToolbar = loginToolbar;
    this.notRegisteredLayout = notRegisteredLayout;
    this.passwordEditText = passwordEditText;
    this.passwordInputLayout = passwordInputLayout;
    this.progressIndicator = progressIndicator;
    this.separatorLine = separatorLine;
    this.signUpText = signUpText;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; the four-argument overload does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // R.layout.fragment_login fixes which XML this binding is valid for.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached; the caller adds the root to a container itself.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    // Binds an existing view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to this type, which holds only when the view came from
    // fragment_login.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
