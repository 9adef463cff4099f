/*
 * Declares the typed binding for the custom_test_layout layout. It holds ten view references and
 * one bindable Test variable, plus static factories that either inflate that layout or attach to a
 * view that is already inflated. Each factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.custom_test_layout, and returns the concrete subclass, which fills the fields and
 * implements setTest. setTest only requests a rebind, so getTest can return a Test the views are
 * not showing yet.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import smk.smartkeeda.R;
import smk.smartkeeda.ui.testzone.model.tests.Test;

public abstract class CustomTestLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView bottomButton;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ConstraintLayout testItemLayout;

  @NonNull
  public final TextView testMessageText;

  @NonNull
  public final TextView testNoText;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final TextView thirdText;

  /**
   * getTest reads this field, and setTest in the subclass writes it and marks the binding dirty.
   */
  @Bindable
  protected Test mTest;

  /**
   * _localFieldCount is the number of observable fields the binding watches, and the subclass
   * passes 0. The views must arrive in exactly this parameter order, because each one is assigned
   * to the field of the same name.
   */
  protected CustomTestLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView bottomButton, Button firstButton, TextView firstText, Button secondButton, TextView secondText, ConstraintLayout testItemLayout, TextView testMessageText, TextView testNoText, Button thirdButton, TextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomButton = bottomButton;
    this.firstButton = firstButton;
    this.firstText = firstText;
    this.secondButton = secondButton;
    this.secondText = secondText;
    this.testItemLayout = testItemLayout;
    this.testMessageText = testMessageText;
    this.testNoText = testNoText;
    this.thirdButton = thirdButton;
    this.thirdText = thirdText;
  }

  public abstract void setTest(@Nullable Test test);

  @Nullable
  public Test getTest() {
    return mTest;
  }

  @NonNull
  public static CustomTestLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component. With attachToRoot true, the new root view is
    // added to root as well as returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTestLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomTestLayoutBinding>inflateInternal(inflater, R.layout.custom_test_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomTestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so LayoutInflater does not apply the root's XML layout parameters
    // until the view is added to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTestLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CustomTestLayoutBinding>inflateInternal(inflater, R.layout.custom_test_layout, null, false, component);
  }

  public static CustomTestLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomTestLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated custom_test_layout, and casts the result to this
    // type.
    return (CustomTestLayoutBinding)bind(component, view, R.layout.custom_test_layout);
  }
}
