/*
 * Declares the binding for the home PDF layout: an image view looked up by id and a bindable name
 * string whose setter a subclass supplies. The inflate overloads build the view tree from that
 * layout with or without a parent. The bind overloads wrap a view that already exists. Overloads
 * without a component argument use DataBindingUtil's default component and forward to the versions
 * that take one.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import smk.smartkeeda.R;

public abstract class CustomHomePdfLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView quizImageView;

  /**
   * Keeps the name for getName; the subclass assigns it before it schedules the text update.
   */
  @Bindable
  protected String mName;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, which is 0 here.
   */
  protected CustomHomePdfLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView quizImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quizImageView = quizImageView;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  @NonNull
  public static CustomHomePdfLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When root is given and attachToRoot is false, the parent only supplies layout parameters and
    // the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomHomePdfLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomHomePdfLayoutBinding>inflateInternal(inflater, R.layout.custom_home_pdf_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomHomePdfLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomHomePdfLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the root comes back detached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<CustomHomePdfLayoutBinding>inflateInternal(inflater, R.layout.custom_home_pdf_layout, null, false, component);
  }

  public static CustomHomePdfLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomHomePdfLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the view with this layout's id and casts the result to this type.
    return (CustomHomePdfLayoutBinding)bind(component, view, R.layout.custom_home_pdf_layout);
  }
}
