/*
 * Gives typed access to the quizzes layout, whose one named view is the FragmentContainerView
 * quizNavHost. The inflate overloads and the bind overloads each route to ViewDataBinding with the
 * layout id activity_quizzes. The overloads without a component argument supply DataBindingUtil's
 * default component.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import smk.smartkeeda.R;

public abstract class ActivityQuizzesBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView quizNavHost;

  /**
   * The subclass calls this once it has located quizNavHost in the inflated tree.
   */
  protected ActivityQuizzesBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView quizNavHost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quizNavHost = quizNavHost;
  }

  /**
   * If attachToRoot is false, root only provides layout parameters.
   */
  @NonNull
  public static ActivityQuizzesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuizzesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuizzesBinding>inflateInternal(inflater, R.layout.activity_quizzes, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with a null parent and attachToRoot false.
   */
  @NonNull
  public static ActivityQuizzesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuizzesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuizzesBinding>inflateInternal(inflater, R.layout.activity_quizzes, null, false, component);
  }

  /**
   * The view must be the root of an activity_quizzes layout, or the cast of the base bind's result
   * will not hold.
   */
  public static ActivityQuizzesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuizzesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityQuizzesBinding)bind(component, view, R.layout.activity_quizzes);
  }
}
