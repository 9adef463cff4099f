/*
 * Binds R.layout.dialog_pause_quiz_red. No view in that layout carries an id, so this binding
 * exposes no fields and only gives access to the root. The inflate overloads reach
 * ViewDataBinding.inflateInternal with this layout id and the bind overloads reach
 * ViewDataBinding.bind, leaving the choice of subclass to the library. The shorter forms pass
 * DataBindingUtil.getDefaultComponent().
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import smk.smartkeeda.R;

public abstract class DialogPauseQuizRedBinding extends ViewDataBinding {
  /**
   * Takes no views, because the layout maps none beyond its root.
   */
  protected DialogPauseQuizRedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogPauseQuizRedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree becomes a child of root before return.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPauseQuizRedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPauseQuizRedBinding>inflateInternal(inflater, R.layout.dialog_pause_quiz_red, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPauseQuizRedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPauseQuizRedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the tree is returned detached and the inflater does not apply its root XML
    // layout parameters.
    return ViewDataBinding.<DialogPauseQuizRedBinding>inflateInternal(inflater, R.layout.dialog_pause_quiz_red, null, false, component);
  }

  public static DialogPauseQuizRedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPauseQuizRedBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view whose tree was inflated from R.layout.dialog_pause_quiz_red; the
    // result is cast to this type.
    return (DialogPauseQuizRedBinding)bind(component, view, R.layout.dialog_pause_quiz_red);
  }
}
