/*
 * Binds the fragment_question_of_day layout, which has no id-bearing views, so the type carries
 * only the base binding state plus factories that inflate the layout or wrap an existing root.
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

public abstract class FragmentQuestionOfDayBinding extends ViewDataBinding {
  /**
   * Nothing beyond the base state is stored, since the layout has no views with ids.
   */
  protected FragmentQuestionOfDayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentQuestionOfDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuestionOfDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false it stays detached.
    return ViewDataBinding.<FragmentQuestionOfDayBinding>inflateInternal(inflater, R.layout.fragment_question_of_day, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuestionOfDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuestionOfDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give a detached tree with no parent layout params.
    return ViewDataBinding.<FragmentQuestionOfDayBinding>inflateInternal(inflater, R.layout.fragment_question_of_day, null, false, component);
  }

  public static FragmentQuestionOfDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuestionOfDayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_question_of_day layout.
    return (FragmentQuestionOfDayBinding)bind(component, view, R.layout.fragment_question_of_day);
  }
}
