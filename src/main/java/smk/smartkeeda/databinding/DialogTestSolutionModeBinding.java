/*
 * Exposes ten views of the dialog_test_solution_mode layout as public final fields and gives
 * inflate and bind entry points returning this type. The fields are set once in the constructor
 * from views a subclass finds, so callers reach goToSolutionButton or compareModeText directly
 * instead of calling findViewById. Overloads without a component argument add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which inflate through
 * inflateInternal or wrap an existing view through bind.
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

import smk.smartkeeda.R;

public abstract class DialogTestSolutionModeBinding extends ViewDataBinding {
  /**
   * Like the other fields, final and assigned once in the constructor, so it points at the same
   * view for the binding's life.
   */
  @NonNull
  public final ConstraintLayout allTestLayout;

  @NonNull
  public final ConstraintLayout closeDialog;

  @NonNull
  public final Button compareCheckButton;

  @NonNull
  public final ConstraintLayout compareModeLayout;

  @NonNull
  public final TextView compareModeText;

  @NonNull
  public final Button goToSolutionButton;

  @NonNull
  public final Button reattemptCheckButton;

  @NonNull
  public final ConstraintLayout reattemptModeLayout;

  @NonNull
  public final Button solutionCheckButton;

  @NonNull
  public final ConstraintLayout solutionModeLayout;

  /**
   * Views are matched by position only: swapping two ConstraintLayout or two Button arguments
   * still compiles and binds the wrong view to a field.
   */
  protected DialogTestSolutionModeBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout allTestLayout, ConstraintLayout closeDialog, Button compareCheckButton, ConstraintLayout compareModeLayout, TextView compareModeText, Button goToSolutionButton, Button reattemptCheckButton, ConstraintLayout reattemptModeLayout, Button solutionCheckButton, ConstraintLayout solutionModeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allTestLayout = allTestLayout;
    this.closeDialog = closeDialog;
    this.compareCheckButton = compareCheckButton;
    this.compareModeLayout = compareModeLayout;
    this.compareModeText = compareModeText;
    this.goToSolutionButton = goToSolutionButton;
    this.reattemptCheckButton = reattemptCheckButton;
    this.reattemptModeLayout = reattemptModeLayout;
    this.solutionCheckButton = solutionCheckButton;
    this.solutionModeLayout = solutionModeLayout;
  }

  @NonNull
  public static DialogTestSolutionModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component fills a @Nullable parameter, so it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTestSolutionModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTestSolutionModeBinding>inflateInternal(inflater, R.layout.dialog_test_solution_mode, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTestSolutionModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTestSolutionModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false inflate the layout standalone, not added to any
    // container.
    return ViewDataBinding.<DialogTestSolutionModeBinding>inflateInternal(inflater, R.layout.dialog_test_solution_mode, null, false, component);
  }

  public static DialogTestSolutionModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTestSolutionModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated dialog_test_solution_mode layout.
    return (DialogTestSolutionModeBinding)bind(component, view, R.layout.dialog_test_solution_mode);
  }
}
