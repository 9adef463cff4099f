/*
 * Declares typed, non-null handles to the views of the fragment_change_mobile layout, plus the
 * static entry points that create a binding for it or attach one to it. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.fragment_change_mobile. The bind overloads
 * cast what the library's bind returns for a view that is already inflated. The overloads without
 * a component argument fill in DataBindingUtil.getDefaultComponent(). A concrete subclass finds
 * the views and passes them to the protected constructor, which stores each one in its final
 * field.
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
import in.aabhasjindal.otptextview.OtpTextView;

import smk.smartkeeda.R;

/**
 * Abstract because a subclass must locate the views. Callers reach it only through the inflate and
 * bind factories or through that subclass.
 */
public abstract class FragmentChangeMobileBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final AppBarLayout changeMobileAppBar;

  @NonNull
  public final CollapsingToolbarLayout changeMobileCollapsingToolbar;

  @NonNull
  public final ConstraintLayout changeMobileLayout;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final TextInputEditText newNumberEditText;

  @NonNull
  public final TextView oldNumberText;

  @NonNull
  public final Button otpRequestButton;

  @NonNull
  public final ConstraintLayout otpRequestLayout;

  @NonNull
  public final CircularProgressIndicator otpRequestProgressIndicator;

  @NonNull
  public final ConstraintLayout otpVerificationLayout;

  @NonNull
  public final Button otpVerifyButton;

  @NonNull
  public final CircularProgressIndicator otpVerifyProgressIndicator;

  /**
   * Holds a view type from the otptextview library; this class stores only the reference and calls
   * nothing on it.
   */
  @NonNull
  public final OtpTextView otpView;

  @NonNull
  public final ConstraintLayout resendLayout;

  @NonNull
  public final TextView resendText;

  @NonNull
  public final View separatorLine;

  /**
   * Parameters follow the slot order used by FragmentChangeMobileBindingImpl, which passes 0 as
   * _localFieldCount because it observes no fields. Swapping two arguments of the same type, such
   * as the two CircularProgressIndicator views, would compile but wire the wrong views.
   */
  protected FragmentChangeMobileBinding(Object _bindingComponent, View _root, int _localFieldCount, Button backButton, AppBarLayout changeMobileAppBar, CollapsingToolbarLayout changeMobileCollapsingToolbar, ConstraintLayout changeMobileLayout, TextView counterText, TextInputEditText newNumberEditText, TextView oldNumberText, Button otpRequestButton, ConstraintLayout otpRequestLayout, CircularProgressIndicator otpRequestProgressIndicator, ConstraintLayout otpVerificationLayout, Button otpVerifyButton, CircularProgressIndicator otpVerifyProgressIndicator, OtpTextView otpView, ConstraintLayout resendLayout, TextView resendText, View separatorLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.changeMobileAppBar = changeMobileAppBar;
    this.changeMobileCollapsingToolbar = changeMobileCollapsingToolbar;
    this.changeMobileLayout = changeMobileLayout;
    this.counterText = counterText;
    this.newNumberEditText = newNumberEditText;
    this.oldNumberText = oldNumberText;
    this.otpRequestButton = otpRequestButton;
    this.otpRequestLayout = otpRequestLayout;
    this.otpRequestProgressIndicator = otpRequestProgressIndicator;
    this.otpVerificationLayout = otpVerificationLayout;
    this.otpVerifyButton = otpVerifyButton;
    this.otpVerifyProgressIndicator = otpVerifyProgressIndicator;
    this.otpView = otpView;
    this.resendLayout = resendLayout;
    this.resendText = resendText;
    this.separatorLine = separatorLine;
  }

  /**
   * Delegates to the four-argument form with the default binding component.
   */
  @NonNull
  public static FragmentChangeMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated view is added to root. When it is false, root, if
   * non-null, is used only for layout parameters, as with LayoutInflater.
   */
  @NonNull
  @Deprecated
  public static FragmentChangeMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChangeMobileBinding>inflateInternal(inflater, R.layout.fragment_change_mobile, root, attachToRoot, component);
  }

  /**
   * Delegates to the two-argument form, which inflates with no parent, so the view is neither
   * attached nor given parent layout parameters.
   */
  @NonNull
  public static FragmentChangeMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentChangeMobileBinding>inflateInternal(inflater, R.layout.fragment_change_mobile, null, false, component);
  }

  /**
   * Expects a view that was already inflated from fragment_change_mobile, and uses the default
   * component.
   */
  public static FragmentChangeMobileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangeMobileBinding bind(@NonNull View view, @Nullable Object component) {
    // The library binds the view against the given layout id, and the result is cast to this type.
    return (FragmentChangeMobileBinding)bind(component, view, R.layout.fragment_change_mobile);
  }
}
