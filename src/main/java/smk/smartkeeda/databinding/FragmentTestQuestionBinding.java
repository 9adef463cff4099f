/*
 * Gives typed entry points that inflate the fragment_test_question layout or attach to a view
 * already inflated from it, returning a ViewDataBinding for that layout. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call
 * inflateInternal or bind with R.layout.fragment_test_question. The class declares no view fields
 * and no variables, so callers reach views only through getRoot().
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

public abstract class FragmentTestQuestionBinding extends ViewDataBinding {
  /**
   * Passes the number of observed local fields to the superclass; FragmentTestQuestionBindingImpl
   * passes zero.
   */
  protected FragmentTestQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentTestQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTestQuestionBinding>inflateInternal(inflater, R.layout.fragment_test_question, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTestQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root has no parent, so no parent
    // layout params are applied to it.
    return ViewDataBinding.<FragmentTestQuestionBinding>inflateInternal(inflater, R.layout.fragment_test_question, null, false, component);
  }

  public static FragmentTestQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTestQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_test_question; bind looks up
    // the binding class by that layout id.
    return (FragmentTestQuestionBinding)bind(component, view, R.layout.fragment_test_question);
  }
}
