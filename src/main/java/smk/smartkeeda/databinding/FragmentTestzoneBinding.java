/*
 * Exposes seven typed handles for the fragment_testzone layout, set once by the protected
 * constructor from views a subclass has located. The inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a view that is already
 * inflated. Overloads without a component use DataBindingUtil.getDefaultComponent() and delegate
 * to the deprecated ones.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import smk.smartkeeda.R;

public abstract class FragmentTestzoneBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, the one field with no more specific widget type.
   */
  @NonNull
  public final View separatorLine;

  @NonNull
  public final Button settingButton;

  @NonNull
  public final AppBarLayout testzoneAppBar;

  @NonNull
  public final CollapsingToolbarLayout testzoneCollapsingToolbar;

  @NonNull
  public final ConstraintLayout testzoneLayout;

  @NonNull
  public final TabLayout testzoneTabLayout;

  @NonNull
  public final ViewPager2 testzoneViewPager;

  /**
   * Parameters are in name order, which here also matches slots 1 through 7 in
   * FragmentTestzoneBindingImpl.
   */
  protected FragmentTestzoneBinding(Object _bindingComponent, View _root, int _localFieldCount, View separatorLine, Button settingButton, AppBarLayout testzoneAppBar, CollapsingToolbarLayout testzoneCollapsingToolbar, ConstraintLayout testzoneLayout, TabLayout testzoneTabLayout, ViewPager2 testzoneViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separatorLine = separatorLine;
    this.settingButton = settingButton;
    this.testzoneAppBar = testzoneAppBar;
    this.testzoneCollapsingToolbar = testzoneCollapsingToolbar;
    this.testzoneLayout = testzoneLayout;
    this.testzoneTabLayout = testzoneTabLayout;
    this.testzoneViewPager = testzoneViewPager;
  }

  @NonNull
  public static FragmentTestzoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestzoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_testzone under root and returns the binding typed by the explicit
    // type argument.
    return ViewDataBinding.<FragmentTestzoneBinding>inflateInternal(inflater, R.layout.fragment_testzone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTestzoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestzoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back unattached.
    return ViewDataBinding.<FragmentTestzoneBinding>inflateInternal(inflater, R.layout.fragment_testzone, null, false, component);
  }

  public static FragmentTestzoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTestzoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns the general type, so the result is cast after it is chosen by
    // R.layout.fragment_testzone.
    return (FragmentTestzoneBinding)bind(component, view, R.layout.fragment_testzone);
  }
}
