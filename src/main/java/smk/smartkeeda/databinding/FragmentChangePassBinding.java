/*
 * Declares non-null typed references to the views of the fragment_change_pass layout, plus the
 * factories that produce a binding for it. The inflate overloads route to
 * ViewDataBinding.inflateInternal with R.layout.fragment_change_pass. The bind overloads wrap a
 * view that already exists. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). A concrete subclass finds each view and hands it to the
 * protected constructor, which fills the final fields once.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import smk.smartkeeda.R;

/**
 * Abstract; only a subclass can supply the views, and callers get instances from the static
 * factories.
 */
public abstract class FragmentChangePassBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final AppBarLayout changePasswordAppBar;

  @NonNull
  public final CollapsingToolbarLayout changePasswordCollapsingToolbar;

  @NonNull
  public final ConstraintLayout changePasswordLayout;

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
  public final View separatorLine;

  /**
   * Arguments arrive in the slot order used by FragmentChangePassBindingImpl. The two
   * TextInputEditText and two TextInputLayout parameters share types, so an ordering mistake would
   * compile silently.
   */
  protected FragmentChangePassBinding(Object _bindingComponent, View _root, int _localFieldCount, Button backButton, AppBarLayout changePasswordAppBar, CollapsingToolbarLayout changePasswordCollapsingToolbar, ConstraintLayout changePasswordLayout, TextInputEditText confirmPasswordEditText, TextInputLayout confirmPasswordInputLayout, Button doneButton, TextInputEditText passwordEditText, TextInputLayout passwordInputLayout, CircularProgressIndicator progressIndicator, View separatorLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.changePasswordAppBar = changePasswordAppBar;
    this.changePasswordCollapsingToolbar = changePasswordCollapsingToolbar;
    this.changePasswordLayout = changePasswordLayout;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.confirmPasswordInputLayout = confirmPasswordInputLayout;
    this.doneButton = doneButton;
    this.passwordEditText = passwordEditText;
    this.passwordInputLayout = passwordInputLayout;
    this.progressIndicator = progressIndicator;
    this.separatorLine = separatorLine;
  }

  /**
   * Uses the default binding component and the four-argument overload.
   */
  @NonNull
  public static FragmentChangePassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the view is added to root. Otherwise root, if given, only supplies
   * layout parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentChangePassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChangePassBinding>inflateInternal(inflater, R.layout.fragment_change_pass, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, by way of the two-argument overload.
   */
  @NonNull
  public static FragmentChangePassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentChangePassBinding>inflateInternal(inflater, R.layout.fragment_change_pass, null, false, component);
  }

  /**
   * For a view already inflated from fragment_change_pass; uses the default component.
   */
  public static FragmentChangePassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangePassBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result for R.layout.fragment_change_pass to this type.
    return (FragmentChangePassBinding)bind(component, view, R.layout.fragment_change_pass);
  }
}
