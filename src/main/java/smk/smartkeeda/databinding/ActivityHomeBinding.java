/*
 * Abstract binding for activity_home that exposes a BottomNavigationView and a ViewPager2, both
 * assigned once in the constructor from views the subclass maps. Static inflate overloads build
 * the tree from a LayoutInflater, and bind wraps one that is already inflated. Each short form
 * fills in DataBindingUtil's default component before delegating.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import smk.smartkeeda.R;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  /**
   * These final fields are non-null once the binding is built, so callers can wire up the
   * navigation view and the pager right after inflate.
   */
  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final ViewPager2 homePager;

  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomNavigationView bottomNavigationView, ViewPager2 homePager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigationView = bottomNavigationView;
    this.homePager = homePager;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent and never attaches, so the caller must add the returned root to a window or
    // hierarchy, for example through setContentView.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Unlike inflate, this wraps the views already under the given root rather than creating new
    // ones.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
