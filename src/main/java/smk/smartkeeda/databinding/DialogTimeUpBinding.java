/*
 * Exposes the okayButton and quizPerformLayout views of the dialog_time_up layout as public final
 * fields and gives inflate and bind entry points that return this type. A subclass finds the views
 * and passes them to the constructor, which assigns both fields once. Overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * ones, which inflate through inflateInternal or wrap an existing view through bind.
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

import smk.smartkeeda.R;

public abstract class DialogTimeUpBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so it keeps pointing at the same Button for the
   * binding's life.
   */
  @NonNull
  public final Button okayButton;

  @NonNull
  public final ConstraintLayout quizPerformLayout;

  /**
   * okayButton comes before quizPerformLayout; the differing types make a swapped call fail to
   * compile.
   */
  protected DialogTimeUpBinding(Object _bindingComponent, View _root, int _localFieldCount, Button okayButton, ConstraintLayout quizPerformLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.okayButton = okayButton;
    this.quizPerformLayout = quizPerformLayout;
  }

  @NonNull
  public static DialogTimeUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTimeUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<DialogTimeUpBinding>inflateInternal(inflater, R.layout.dialog_time_up, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTimeUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTimeUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<DialogTimeUpBinding>inflateInternal(inflater, R.layout.dialog_time_up, null, false, component);
  }

  public static DialogTimeUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTimeUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated dialog_time_up layout.
    return (DialogTimeUpBinding)bind(component, view, R.layout.dialog_time_up);
  }
}
