/*
 * Exposes the claim screen's views as final fields and offers static ways to get a binding, either
 * by inflating the fragment_claim layout or by attaching to a view already inflated from it. Each
 * inflate and bind overload that takes no component passes DataBindingUtil's default component to
 * its deprecated sibling, which does the work through ViewDataBinding. The protected constructor
 * only stores the views it receives, so a subclass must find them before calling it.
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

import smk.smartkeeda.R;

public abstract class FragmentClaimBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final Button changeButton;

  @NonNull
  public final AppBarLayout claimAppBar;

  @NonNull
  public final CollapsingToolbarLayout claimCollapsingToolbar;

  @NonNull
  public final Button claimItButton;

  @NonNull
  public final ConstraintLayout claimLayout;

  @NonNull
  public final TextInputEditText phoneEditText;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final View separatorLine;

  /**
   * Assigns the views in parameter order; _localFieldCount tells ViewDataBinding how many
   * observable objects the subclass tracks.
   */
  protected FragmentClaimBinding(Object _bindingComponent, View _root, int _localFieldCount, Button backButton, Button changeButton, AppBarLayout claimAppBar, CollapsingToolbarLayout claimCollapsingToolbar, Button claimItButton, ConstraintLayout claimLayout, TextInputEditText phoneEditText, CircularProgressIndicator progressIndicator, View separatorLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.changeButton = changeButton;
    this.claimAppBar = claimAppBar;
    this.claimCollapsingToolbar = claimCollapsingToolbar;
    this.claimItButton = claimItButton;
    this.claimLayout = claimLayout;
    this.phoneEditText = phoneEditText;
    this.progressIndicator = progressIndicator;
    this.separatorLine = separatorLine;
  }

  @NonNull
  public static FragmentClaimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the returned binding's
    // root is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClaimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_claim and returns the binding made for that
    // layout, typed as this class.
    return ViewDataBinding.<FragmentClaimBinding>inflateInternal(inflater, R.layout.fragment_claim, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClaimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClaimBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the inflated root is detached and has no
    // parent's layout parameters.
    return ViewDataBinding.<FragmentClaimBinding>inflateInternal(inflater, R.layout.fragment_claim, null, false, component);
  }

  public static FragmentClaimBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClaimBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_claim, since the cast assumes the binding made for that
    // layout is this type.
    return (FragmentClaimBinding)bind(component, view, R.layout.fragment_claim);
  }
}
