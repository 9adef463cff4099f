/*
 * Abstract binding for the custom_ques_icon_layout resource that exposes its two id-tagged views,
 * a ConstraintLayout iconBg and a TextView quesIcon, as final fields. The inflate overloads all
 * reach ViewDataBinding.inflateInternal with this layout id, and the bind overloads wrap a view
 * that is already inflated. The shorter overloads of each pair pass DataBindingUtil's default
 * component to the longer one. The concrete subclass supplies the views through the protected
 * constructor.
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

import smk.smartkeeda.R;

public abstract class CustomQuesIconLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout iconBg;

  @NonNull
  public final TextView quesIcon;

  /**
   * The subclass passes views it has already located in the layout. _localFieldCount is the number
   * of observable fields tracked and goes straight to ViewDataBinding.
   */
  protected CustomQuesIconLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout iconBg, TextView quesIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconBg = iconBg;
    this.quesIcon = quesIcon;
  }

  @NonNull
  public static CustomQuesIconLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses whatever component DataBindingUtil currently holds as its default, so callers never
    // have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomQuesIconLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout params and the inflated view stays
    // detached. When it is true, the view is added to root.
    return ViewDataBinding.<CustomQuesIconLayoutBinding>inflateInternal(inflater, R.layout.custom_ques_icon_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomQuesIconLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomQuesIconLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view has no parent and no parent
    // layout params until the caller adds it somewhere.
    return ViewDataBinding.<CustomQuesIconLayoutBinding>inflateInternal(inflater, R.layout.custom_ques_icon_layout, null, false, component);
  }

  public static CustomQuesIconLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomQuesIconLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which binding class to build for view, so view is expected
    // to be the root of a custom_ques_icon_layout inflation; the cast relies on that.
    return (CustomQuesIconLayoutBinding)bind(component, view, R.layout.custom_ques_icon_layout);
  }
}
