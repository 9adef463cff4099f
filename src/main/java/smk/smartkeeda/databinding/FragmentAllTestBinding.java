/*
 * Exposes the views of the fragment_all_test layout as public final fields: two ConstraintLayouts,
 * a CircularProgressIndicator, a RecyclerView and the LayoutNoInternetBinding of an included
 * layout. Static inflate and bind factories resolve to ViewDataBinding helpers with
 * R.layout.fragment_all_test. They use DataBindingUtil.getDefaultComponent() when no component is
 * passed.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import smk.smartkeeda.R;

public abstract class FragmentAllTestBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout allTestLayout;

  @NonNull
  public final LayoutNoInternetBinding noInternetLayout;

  @NonNull
  public final ConstraintLayout noTestLayout;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView testRecyclerView;

  /**
   * Copies each view reference into its field. _localFieldCount is forwarded to the base class,
   * which sizes its tracking of observed fields from it.
   */
  protected FragmentAllTestBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout allTestLayout, LayoutNoInternetBinding noInternetLayout, ConstraintLayout noTestLayout, CircularProgressIndicator progressIndicator, RecyclerView testRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allTestLayout = allTestLayout;
    this.noInternetLayout = noInternetLayout;
    this.noTestLayout = noTestLayout;
    this.progressIndicator = progressIndicator;
    this.testRecyclerView = testRecyclerView;
  }

  @NonNull
  public static FragmentAllTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_all_test through the supplied component; the view joins root only
    // if attachToRoot is true.
    return ViewDataBinding.<FragmentAllTestBinding>inflateInternal(inflater, R.layout.fragment_all_test, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is returned detached and must be added by the caller.
    return ViewDataBinding.<FragmentAllTestBinding>inflateInternal(inflater, R.layout.fragment_all_test, null, false, component);
  }

  public static FragmentAllTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_all_test layout.
    return (FragmentAllTestBinding)bind(component, view, R.layout.fragment_all_test);
  }
}
