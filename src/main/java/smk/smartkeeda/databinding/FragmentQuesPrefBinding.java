/*
 * Holds typed references to the views of fragment_ques_pref: a back button, a progress spinner,
 * two constraint containers, a tab strip and a ViewPager2, plus the nested no-internet binding.
 * Instances come from the static inflate or bind factories, which go through the data binding
 * runtime. The runtime builds the concrete subclass, which finds the views and passes them to the
 * protected constructor, so every field is set once before the binding is returned.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import smk.smartkeeda.R;

public abstract class FragmentQuesPrefBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  /**
   * A binding object, not a view, so the included layout's views are reached through it.
   */
  @NonNull
  public final LayoutNoInternetBinding noInternetLayout;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final ConstraintLayout quesPrefContent;

  @NonNull
  public final ConstraintLayout quesPrefLayout;

  @NonNull
  public final TabLayout quesPrefTabLayout;

  @NonNull
  public final ViewPager2 quesPrefViewPager;

  /**
   * _localFieldCount is passed straight to the base class, which sizes its observer slots from it.
   */
  protected FragmentQuesPrefBinding(Object _bindingComponent, View _root, int _localFieldCount, Button backButton, LayoutNoInternetBinding noInternetLayout, CircularProgressIndicator progressIndicator, ConstraintLayout quesPrefContent, ConstraintLayout quesPrefLayout, TabLayout quesPrefTabLayout, ViewPager2 quesPrefViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.noInternetLayout = noInternetLayout;
    this.progressIndicator = progressIndicator;
    this.quesPrefContent = quesPrefContent;
    this.quesPrefLayout = quesPrefLayout;
    this.quesPrefTabLayout = quesPrefTabLayout;
    this.quesPrefViewPager = quesPrefViewPager;
  }

  @NonNull
  public static FragmentQuesPrefBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null unless one has been set app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuesPrefBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree joins root; otherwise root only lends layout params.
    return ViewDataBinding.<FragmentQuesPrefBinding>inflateInternal(inflater, R.layout.fragment_ques_pref, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuesPrefBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuesPrefBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false keep the tree detached, with no parent layout params.
    return ViewDataBinding.<FragmentQuesPrefBinding>inflateInternal(inflater, R.layout.fragment_ques_pref, null, false, component);
  }

  public static FragmentQuesPrefBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuesPrefBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of a fragment_ques_pref layout, because lookup is by layout
    // id.
    return (FragmentQuesPrefBinding)bind(component, view, R.layout.fragment_ques_pref);
  }
}
