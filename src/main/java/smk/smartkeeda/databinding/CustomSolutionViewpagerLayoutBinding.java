/*
 * Declares the binding type for custom_solution_viewpager_layout, whose only exposed view is a
 * ViewPager2. It binds no data variable, so callers set up the pager through the public field. The
 * inflate overloads wrap inflateInternal with this layout id, and the bind overloads wrap the
 * ViewDataBinding bind lookup. The forms without a component argument pass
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
import androidx.viewpager2.widget.ViewPager2;

import smk.smartkeeda.R;

public abstract class CustomSolutionViewpagerLayoutBinding extends ViewDataBinding {
  /**
   * Public ViewPager2 that callers give an adapter and pages; the binding itself does not
   * configure it.
   */
  @NonNull
  public final ViewPager2 testViewPager;

  /**
   * The pager is located by the subclass from the inflated layout and passed in here.
   */
  protected CustomSolutionViewpagerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager2 testViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.testViewPager = testViewPager;
  }

  @NonNull
  public static CustomSolutionViewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSolutionViewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates custom_solution_viewpager_layout and returns its binding; root
    // supplies layout params and receives the view only if attachToRoot is true.
    return ViewDataBinding.<CustomSolutionViewpagerLayoutBinding>inflateInternal(inflater, R.layout.custom_solution_viewpager_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomSolutionViewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSolutionViewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and no attachment, leaving the caller to add the root view.
    return ViewDataBinding.<CustomSolutionViewpagerLayoutBinding>inflateInternal(inflater, R.layout.custom_solution_viewpager_layout, null, false, component);
  }

  public static CustomSolutionViewpagerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomSolutionViewpagerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from custom_solution_viewpager_layout,
    // selected by its layout id.
    return (CustomSolutionViewpagerLayoutBinding)bind(component, view, R.layout.custom_solution_viewpager_layout);
  }
}
