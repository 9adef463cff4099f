/*
 * Makes the four views with ids in fragment_result_await available as final typed fields. It also
 * provides static inflate and bind methods that let the androidx data binding library build the
 * concrete subclass, which fills those fields.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import smk.smartkeeda.R;

/**
 * The subclass supplies the view lookup; this type fixes the fields and the factory methods.
 */
public abstract class FragmentResultAwaitBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView quizSubmitTimeText;

  @NonNull
  public final ConstraintLayout resultAwaitFragment;

  @NonNull
  public final TextView resultAwaitedTimeText;

  /**
   * Parameters follow field order. The two TextViews share a type, so swapping them would compile
   * yet bind each field to the other's view.
   */
  protected FragmentResultAwaitBinding(Object _bindingComponent, View _root, int _localFieldCount, CircularProgressIndicator progressIndicator, TextView quizSubmitTimeText, ConstraintLayout resultAwaitFragment, TextView resultAwaitedTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressIndicator = progressIndicator;
    this.quizSubmitTimeText = quizSubmitTimeText;
    this.resultAwaitFragment = resultAwaitFragment;
    this.resultAwaitedTimeText = resultAwaitedTimeText;
  }

  /**
   * Delegates with DataBindingUtil's default component, which is null unless one was set.
   */
  @NonNull
  public static FragmentResultAwaitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResultAwaitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view is returned unattached, and root only lends layout
    // parameters.
    return ViewDataBinding.<FragmentResultAwaitBinding>inflateInternal(inflater, R.layout.fragment_result_await, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResultAwaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResultAwaitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent: root and attachToRoot are fixed to null and false.
    return ViewDataBinding.<FragmentResultAwaitBinding>inflateInternal(inflater, R.layout.fragment_result_await, null, false, component);
  }

  /**
   * The view passed must be the root of an inflated fragment_result_await.
   */
  public static FragmentResultAwaitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResultAwaitBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentResultAwaitBinding)bind(component, view, R.layout.fragment_result_await);
  }
}
