/*
 * Gives typed access to the testzone layout, exposing a ConstraintLayout and a
 * FragmentContainerView as final fields that the subclass constructor sets once. All inflate and
 * bind overloads delegate to ViewDataBinding with the layout id activity_testzone. The overloads
 * without a component argument look up DataBindingUtil's default component and forward it.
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
import androidx.fragment.app.FragmentContainerView;

import smk.smartkeeda.R;

public abstract class ActivityTestzoneBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout testzoneLayout;

  @NonNull
  public final FragmentContainerView testzoneNavHost;

  /**
   * The subclass passes both views here in the order testzoneLayout, then testzoneNavHost.
   */
  protected ActivityTestzoneBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout testzoneLayout, FragmentContainerView testzoneNavHost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.testzoneLayout = testzoneLayout;
    this.testzoneNavHost = testzoneNavHost;
  }

  /**
   * With attachToRoot false, the parent only lends layout parameters, and the view stays
   * unattached.
   */
  @NonNull
  public static ActivityTestzoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestzoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTestzoneBinding>inflateInternal(inflater, R.layout.activity_testzone, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, through the overload below.
   */
  @NonNull
  public static ActivityTestzoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestzoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityTestzoneBinding>inflateInternal(inflater, R.layout.activity_testzone, null, false, component);
  }

  /**
   * Expects the root view of an activity_testzone layout, because the base bind's result is cast
   * to this type.
   */
  public static ActivityTestzoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestzoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTestzoneBinding)bind(component, view, R.layout.activity_testzone);
  }
}
