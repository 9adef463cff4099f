/*
 * Declares the typed view holder for the OTP verification layout: eleven final view fields set
 * once in the constructor, including an OtpTextView for code entry, plus static factories for
 * R.layout.fragment_otp_verification. Each inflate overload ends in inflateInternal and each bind
 * overload ends in the inherited bind. The short forms pass DataBindingUtil.getDefaultComponent()
 * to the deprecated forms that take a component.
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
import in.aabhasjindal.otptextview.OtpTextView;

import smk.smartkeeda.R;

/**
 * Holds only views; the subclass for this layout supplies the rebinding logic.
 */
public abstract class FragmentOtpVerificationBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final AppBarLayout otpVerificationAppBar;

  @NonNull
  public final CollapsingToolbarLayout otpVerificationCollapsingToolbar;

  @NonNull
  public final ConstraintLayout otpVerificationLayout;

  /**
   * The code-entry widget from the in.aabhasjindal.otptextview library.
   */
  @NonNull
  public final OtpTextView otpView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final ConstraintLayout resendLayout;

  @NonNull
  public final TextView resendText;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final Button verifyButton;

  /**
   * Views are taken in the alphabetical order of their field names, so callers must match this
   * order exactly. _localFieldCount tells the base class how many observable fields it may track.
   */
  protected FragmentOtpVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount, Button backButton, TextView counterText, AppBarLayout otpVerificationAppBar, CollapsingToolbarLayout otpVerificationCollapsingToolbar, ConstraintLayout otpVerificationLayout, OtpTextView otpView, CircularProgressIndicator progressIndicator, ConstraintLayout resendLayout, TextView resendText, View separatorLine, Button verifyButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.counterText = counterText;
    this.otpVerificationAppBar = otpVerificationAppBar;
    this.otpVerificationCollapsingToolbar = otpVerificationCollapsingToolbar;
    this.otpVerificationLayout = otpVerificationLayout;
    this.otpView = otpView;
    this.progressIndicator = progressIndicator;
    this.resendLayout = resendLayout;
    this.resendText = resendText;
    this.separatorLine = separatorLine;
    this.verifyButton = verifyButton;
  }

  @NonNull
  public static FragmentOtpVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOtpVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false only uses root for layout parameters.
    return ViewDataBinding.<FragmentOtpVerificationBinding>inflateInternal(inflater, R.layout.fragment_otp_verification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOtpVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<FragmentOtpVerificationBinding>inflateInternal(inflater, R.layout.fragment_otp_verification, null, false, component);
  }

  public static FragmentOtpVerificationBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOtpVerificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_otp_verification for the cast to hold.
    return (FragmentOtpVerificationBinding)bind(component, view, R.layout.fragment_otp_verification);
  }
}
