/*
 * Gives typed access to the fragment_tips layout: back and continue buttons, a progress indicator,
 * a container, and four included tip items. Each tip item is exposed as its own
 * LayoutTestTipItemBinding, so its inner views are reached through that child binding. Static
 * factories inflate the layout or wrap an existing root through ViewDataBinding using the layout
 * id.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;

import smk.smartkeeda.R;

public abstract class FragmentTipsBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  /**
   * First of four child bindings for the included tip item layout. The concrete class maps them in
   * order to slots 5 to 8 of its binding array.
   */
  @NonNull
  public final LayoutTestTipItemBinding tipLayout1;

  @NonNull
  public final LayoutTestTipItemBinding tipLayout2;

  @NonNull
  public final LayoutTestTipItemBinding tipLayout3;

  @NonNull
  public final LayoutTestTipItemBinding tipLayout4;

  @NonNull
  public final ConstraintLayout tipsLayout;

  /**
   * Receives the views and the four child bindings from the subclass, which passes 4 as the local
   * field count so each child can be observed.
   */
  protected FragmentTipsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button backButton, Button continueButton, CircularProgressIndicator progressIndicator, LayoutTestTipItemBinding tipLayout1, LayoutTestTipItemBinding tipLayout2, LayoutTestTipItemBinding tipLayout3, LayoutTestTipItemBinding tipLayout4, ConstraintLayout tipsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.continueButton = continueButton;
    this.progressIndicator = progressIndicator;
    this.tipLayout1 = tipLayout1;
    this.tipLayout2 = tipLayout2;
    this.tipLayout3 = tipLayout3;
    this.tipLayout4 = tipLayout4;
    this.tipsLayout = tipsLayout;
  }

  @NonNull
  public static FragmentTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root. False uses root only for layout
    // parameters.
    return ViewDataBinding.<FragmentTipsBinding>inflateInternal(inflater, R.layout.fragment_tips, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, leaving attachment and layout parameters to the caller.
    return ViewDataBinding.<FragmentTipsBinding>inflateInternal(inflater, R.layout.fragment_tips, null, false, component);
  }

  public static FragmentTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_tips, and the cast trusts the binding found for that
    // id to be this type.
    return (FragmentTipsBinding)bind(component, view, R.layout.fragment_tips);
  }
}
