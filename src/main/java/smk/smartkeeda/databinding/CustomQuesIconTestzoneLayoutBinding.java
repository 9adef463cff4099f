/*
 * Abstract binding for custom_ques_icon_testzone_layout that exposes three id-tagged views: an
 * ImageView iconBg, a TextView quesIcon and a ConstraintLayout quesIconLayout. It shares the id
 * names iconBg and quesIcon with the plain question-icon binding, but here iconBg is an ImageView
 * rather than a layout. Inflation goes through ViewDataBinding.inflateInternal with this layout
 * id, and bind attaches to an existing root view. The overloads without a component use
 * DataBindingUtil's default.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import smk.smartkeeda.R;

public abstract class CustomQuesIconTestzoneLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconBg;

  @NonNull
  public final TextView quesIcon;

  @NonNull
  public final ConstraintLayout quesIconLayout;

  /**
   * The argument order must match the order in which the subclass casts views out of its bindings
   * array: iconBg, then quesIcon, then quesIconLayout.
   */
  protected CustomQuesIconTestzoneLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconBg, TextView quesIcon, ConstraintLayout quesIconLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconBg = iconBg;
    this.quesIcon = quesIcon;
    this.quesIconLayout = quesIconLayout;
  }

  @NonNull
  public static CustomQuesIconTestzoneLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomQuesIconTestzoneLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false; otherwise the view is added to root after
    // inflation.
    return ViewDataBinding.<CustomQuesIconTestzoneLayoutBinding>inflateInternal(inflater, R.layout.custom_ques_icon_testzone_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomQuesIconTestzoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomQuesIconTestzoneLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached view inflated without parent layout params.
    return ViewDataBinding.<CustomQuesIconTestzoneLayoutBinding>inflateInternal(inflater, R.layout.custom_ques_icon_testzone_layout, null, false, component);
  }

  public static CustomQuesIconTestzoneLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomQuesIconTestzoneLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from custom_ques_icon_testzone_layout, since the layout
    // id selects the binding class created for it.
    return (CustomQuesIconTestzoneLayoutBinding)bind(component, view, R.layout.custom_ques_icon_testzone_layout);
  }
}
