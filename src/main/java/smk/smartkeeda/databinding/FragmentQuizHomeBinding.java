/*
 * Gives typed access to the inflated fragment_quiz_home layout, which exposes no named views of
 * its own. The static inflate overloads build the view tree through
 * ViewDataBinding.inflateInternal and return its binding. The bind overloads wrap a tree that
 * already exists. Versions taking no component fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated ones.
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

public abstract class FragmentQuizHomeBinding extends ViewDataBinding {
  /**
   * Only passes the component, root view and observed-field count up; the concrete subclass picks
   * the count.
   */
  protected FragmentQuizHomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentQuizHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuizHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQuizHomeBinding>inflateInternal(inflater, R.layout.fragment_quiz_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuizHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuizHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the root's layout_ attributes are not applied and nothing is attached, so
    // the caller must add the returned root itself.
    return ViewDataBinding.<FragmentQuizHomeBinding>inflateInternal(inflater, R.layout.fragment_quiz_home, null, false, component);
  }

  public static FragmentQuizHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuizHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is resolved by the fragment_quiz_home layout id and then cast, so view must be
    // the root of a tree inflated from that layout.
    return (FragmentQuizHomeBinding)bind(component, view, R.layout.fragment_quiz_home);
  }
}
