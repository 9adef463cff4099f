/*
 * Declares non-null typed handles to the views of the fragment_change_user_name layout, plus the
 * factories that create or attach a binding. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.fragment_change_user_name. The bind overloads wrap
 * an existing view. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the located views through
 * the protected constructor, which stores each one exactly once.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

import smk.smartkeeda.R;

/**
 * Abstract; a subclass finds the views, and callers obtain instances through the static factories.
 */
public abstract class FragmentChangeUserNameBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final AppBarLayout changeUserNameAppBar;

  @NonNull
  public final CollapsingToolbarLayout changeUserNameCollapsingToolbar;

  @NonNull
  public final ConstraintLayout changeUserNameLayout;

  @NonNull
  public final TextInputEditText newNameEditText;

  @NonNull
  public final TextView oldNameText;

  /**
   * The field name matches the view id reqestProgressIndicator used by the id table of the
   * subclass.
   */
  @NonNull
  public final CircularProgressIndicator reqestProgressIndicator;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final Button updateRequestButton;

  /**
   * The parameter order must match the slots the subclass casts. Its _localFieldCount is 0, so
   * nothing is observed.
   */
  protected FragmentChangeUserNameBinding(Object _bindingComponent, View _root, int _localFieldCount, Button backButton, AppBarLayout changeUserNameAppBar, CollapsingToolbarLayout changeUserNameCollapsingToolbar, ConstraintLayout changeUserNameLayout, TextInputEditText newNameEditText, TextView oldNameText, CircularProgressIndicator reqestProgressIndicator, View separatorLine, Button updateRequestButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.changeUserNameAppBar = changeUserNameAppBar;
    this.changeUserNameCollapsingToolbar = changeUserNameCollapsingToolbar;
    this.changeUserNameLayout = changeUserNameLayout;
    this.newNameEditText = newNameEditText;
    this.oldNameText = oldNameText;
    this.reqestProgressIndicator = reqestProgressIndicator;
    this.separatorLine = separatorLine;
    this.updateRequestButton = updateRequestButton;
  }

  /**
   * Forwards to the four-argument form with the default binding component.
   */
  @NonNull
  public static FragmentChangeUserNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * If attachToRoot is true the view is added to root. Otherwise root, when non-null, only
   * provides layout parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentChangeUserNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChangeUserNameBinding>inflateInternal(inflater, R.layout.fragment_change_user_name, root, attachToRoot, component);
  }

  /**
   * Goes through the two-argument form: no parent, nothing attached.
   */
  @NonNull
  public static FragmentChangeUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeUserNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentChangeUserNameBinding>inflateInternal(inflater, R.layout.fragment_change_user_name, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_change_user_name, and uses the default component.
   */
  public static FragmentChangeUserNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangeUserNameBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's binding for R.layout.fragment_change_user_name to this type.
    return (FragmentChangeUserNameBinding)bind(component, view, R.layout.fragment_change_user_name);
  }
}
