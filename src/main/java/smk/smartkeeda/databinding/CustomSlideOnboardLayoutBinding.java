/*
 * Declares the binding type for custom_slide_onboard_layout, an onboarding slide with an image and
 * two text views. It holds no bindable variable, so callers set the three public views directly.
 * The static inflate overloads wrap inflateInternal with this layout id, and the bind overloads
 * wrap the ViewDataBinding bind lookup, so inflated or existing views can be turned into this
 * binding. When no component is passed they use the default binding component.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import smk.smartkeeda.R;

public abstract class CustomSlideOnboardLayoutBinding extends ViewDataBinding {
  /**
   * Public so callers can set the slide image; no binding expression touches it.
   */
  @NonNull
  public final ImageView sliderImageView;

  /**
   * First and second text views for the slide, filled by calling code rather than by the binding.
   */
  @NonNull
  public final TextView sliderTextViewFirst;

  @NonNull
  public final TextView sliderTextViewSecond;

  /**
   * All three views arrive already located by the subclass, in image, first text, second text
   * order.
   */
  protected CustomSlideOnboardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView sliderImageView, TextView sliderTextViewFirst, TextView sliderTextViewSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sliderImageView = sliderImageView;
    this.sliderTextViewFirst = sliderTextViewFirst;
    this.sliderTextViewSecond = sliderTextViewSecond;
  }

  @NonNull
  public static CustomSlideOnboardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSlideOnboardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates custom_slide_onboard_layout; root supplies layout params and receives the view only
    // when attachToRoot is true.
    return ViewDataBinding.<CustomSlideOnboardLayoutBinding>inflateInternal(inflater, R.layout.custom_slide_onboard_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomSlideOnboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSlideOnboardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<CustomSlideOnboardLayoutBinding>inflateInternal(inflater, R.layout.custom_slide_onboard_layout, null, false, component);
  }

  public static CustomSlideOnboardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomSlideOnboardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for an existing view, cast to this type.
    return (CustomSlideOnboardLayoutBinding)bind(component, view, R.layout.custom_slide_onboard_layout);
  }
}
