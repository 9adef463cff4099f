/*
 * Binds R.layout.dialog_retake_test, exposing five id-bearing views as final fields: two
 * ConstraintLayout containers, a continueTestButton, a SwitchMaterial from the Material Components
 * library and a plain separator View. Callers read and wire these after inflation. The inflate
 * overloads all reach ViewDataBinding.inflateInternal with this layout id, and the bind overloads
 * reach ViewDataBinding.bind, so the library decides the concrete subclass and finds each view.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent() on to the
 * deprecated forms.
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

import com.google.android.material.switchmaterial.SwitchMaterial;

import smk.smartkeeda.R;

public abstract class DialogRetakeTestBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout allTestLayout;

  @NonNull
  public final Button continueTestButton;

  @NonNull
  public final SwitchMaterial languageSwitcher;

  @NonNull
  public final ConstraintLayout reattemptAnalysis;

  /**
   * Typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View separatorLine3;

  /**
   * Subclasses must supply the five views in exactly this order. Any class building this binding
   * has to map its slots to the same sequence, or a cast will fail or the wrong view will land in
   * a field.
   */
  protected DialogRetakeTestBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout allTestLayout, Button continueTestButton, SwitchMaterial languageSwitcher, ConstraintLayout reattemptAnalysis, View separatorLine3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allTestLayout = allTestLayout;
    this.continueTestButton = continueTestButton;
    this.languageSwitcher = languageSwitcher;
    this.reattemptAnalysis = reattemptAnalysis;
    this.separatorLine3 = separatorLine3;
  }

  @NonNull
  public static DialogRetakeTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, root must be non-null so that it can receive the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRetakeTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_retake_test and returns its binding. root, when given, supplies layout
    // parameters, and it also becomes the parent when attachToRoot is true.
    return ViewDataBinding.<DialogRetakeTestBinding>inflateInternal(inflater, R.layout.dialog_retake_test, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRetakeTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRetakeTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The tree comes back detached, and the inflater does not apply its root XML layout
    // parameters.
    return ViewDataBinding.<DialogRetakeTestBinding>inflateInternal(inflater, R.layout.dialog_retake_test, null, false, component);
  }

  public static DialogRetakeTestBinding bind(@NonNull View view) {
    // Uses the default component, so callers that set none get the same behavior as the deprecated
    // overload with null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRetakeTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that is the root of a tree inflated from
    // R.layout.dialog_retake_test.
    return (DialogRetakeTestBinding)bind(component, view, R.layout.dialog_retake_test);
  }
}
