/*
 * Typed binding for custom_strong_weak_topic_layout. It exposes a ChipGroup, a separator view and
 * one bindable StrongVsWeakTopic variable. The abstract setter is where the subclass stores the
 * value and schedules a rebind; the getter only returns the stored field. All inflate and bind
 * overloads reach ViewDataBinding with this layout's id, and the short forms supply
 * DataBindingUtil.getDefaultComponent().
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

import smk.smartkeeda.R;
import smk.smartkeeda.ui.testzone.model.result.StrongVsWeakTopic;

public abstract class CustomStrongWeakTopicLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ChipGroup questionsGroup;

  @NonNull
  public final View separatorLine;

  @Bindable
  protected StrongVsWeakTopic mStrongVsWeakTopic;

  protected CustomStrongWeakTopicLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ChipGroup questionsGroup, View separatorLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionsGroup = questionsGroup;
    this.separatorLine = separatorLine;
  }

  /**
   * Implementations must store the value in mStrongVsWeakTopic and request a rebind. null is
   * allowed; in the subclass below it leaves the topic TextView with no text.
   */
  public abstract void setStrongVsWeakTopic(@Nullable StrongVsWeakTopic strongVsWeakTopic);

  @Nullable
  public StrongVsWeakTopic getStrongVsWeakTopic() {
    // Returns null until a topic has been set.
    return mStrongVsWeakTopic;
  }

  @NonNull
  public static CustomStrongWeakTopicLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomStrongWeakTopicLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params.
    return ViewDataBinding.<CustomStrongWeakTopicLayoutBinding>inflateInternal(inflater, R.layout.custom_strong_weak_topic_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomStrongWeakTopicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomStrongWeakTopicLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<CustomStrongWeakTopicLayoutBinding>inflateInternal(inflater, R.layout.custom_strong_weak_topic_layout, null, false, component);
  }

  public static CustomStrongWeakTopicLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomStrongWeakTopicLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the cast to hold.
    return (CustomStrongWeakTopicLayoutBinding)bind(component, view, R.layout.custom_strong_weak_topic_layout);
  }
}
