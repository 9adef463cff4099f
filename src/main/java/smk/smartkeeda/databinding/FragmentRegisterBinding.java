/*
 * Gives typed access to every view with an id in the fragment_register layout, plus the static
 * entry points that create or attach that binding. Callers either inflate the layout through an
 * inflate overload or wrap an existing view through bind. Both paths end in the androidx data
 * binding library, which builds the concrete subclass and passes each view it finds into the
 * protected constructor. The fields are final, so the view references stay fixed for the life of
 * the binding object.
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
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import smk.smartkeeda.R;

/**
 * Abstract because locating the views and running bindings is left to a subclass; this type only
 * fixes the field set and the factory methods.
 */
public abstract class FragmentRegisterBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  /**
   * Each text entry comes as an edit text plus its enclosing input layout. Both are kept so
   * callers can read the text from one and set hints or errors on the other.
   */
  @NonNull
  public final TextInputEditText confirmPasswordEditText;

  @NonNull
  public final TextInputLayout confirmPasswordInputLayout;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextInputEditText mobileEditText;

  @NonNull
  public final TextInputLayout mobileInputLayout;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final AppBarLayout registerAppBar;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final CollapsingToolbarLayout registerCollapsingToolbar;

  @NonNull
  public final CoordinatorLayout registerCoordinatorLayout;

  @NonNull
  public final ImageView registerIcon;

  @NonNull
  public final ConstraintLayout registerLayout;

  @NonNull
  public final Toolbar registerToolbar;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final TextView termsConditionText;

  /**
   * Receives the views in the same order as the fields are declared. Several parameters share a
   * type, such as the two Buttons and the five edit text and layout pairs, so a subclass passing
   * them in the wrong order would still compile and wire the wrong view.
   */
  protected FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount, Button backButton, TextInputEditText confirmPasswordEditText, TextInputLayout confirmPasswordInputLayout, TextInputEditText emailEditText, TextInputLayout emailInputLayout, TextView loginText, TextInputEditText mobileEditText, TextInputLayout mobileInputLayout, TextInputEditText nameEditText, TextInputLayout nameInputLayout, TextInputEditText passwordEditText, TextInputLayout passwordInputLayout, CircularProgressIndicator progressIndicator, AppBarLayout registerAppBar, Button registerButton, CollapsingToolbarLayout registerCollapsingToolbar, CoordinatorLayout registerCoordinatorLayout, ImageView registerIcon, ConstraintLayout registerLayout, Toolbar registerToolbar, View separatorLine, TextView termsConditionText) {
    // The local field count passed up by the subclass tells the base binding how many observable
    // fields it must track.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.confirmPasswordInputLayout = confirmPasswordInputLayout;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.loginText = loginText;
    this.mobileEditText = mobileEditText;
    this.mobileInputLayout = mobileInputLayout;
    this.nameEditText = nameEditText;
    this.nameInputLayout = nameInputLayout;
    this.passwordEditText = passwordEditText;
    this.passwordInputLayout = passwordInputLayout;
    this.progressIndicator = progressIndicator;
    this.registerAppBar = registerAppBar;
    this.registerButton = registerButton;
    this.registerCollapsingToolbar = registerCollapsingToolbar;
    this.registerCoordinatorLayout = registerCoordinatorLayout;
    this.registerIcon = registerIcon;
    this.registerLayout = registerLayout;
    this.registerToolbar = registerToolbar;
    this.separatorLine = separatorLine;
    this.termsConditionText = termsConditionText;
  }

  /**
   * Forwards to the four-argument overload with whatever component DataBindingUtil currently holds
   * as its default.
   */
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_register with root as the parent. When attachToRoot is true the new view
    // is added to root at once; when it is false the view is returned detached and root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view takes no layout parameters from a container.
   */
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_register; the view passed must be that
   * layout's root.
   */
  public static FragmentRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping R.layout.fragment_register to this type's subclass.
    return (FragmentRegisterBinding)bind(component, view, R.layout.fragment_register);
  }
}
