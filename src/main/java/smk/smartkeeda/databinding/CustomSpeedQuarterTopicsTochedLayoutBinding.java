/*
 * Declares the binding for the topics layout, which exposes its topicsTouchedText view as a field
 * and holds one SpeedQuarterDetail variable. Static inflate overloads create a new view tree from
 * this layout, and bind overloads attach to a tree that already exists. The non-deprecated forms
 * supply the default component from DataBindingUtil. The subclass implements the setter and
 * chooses which view shows the variable.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import smk.smartkeeda.R;
import smk.smartkeeda.ui.testzone.model.result.speed.SpeedQuarterDetail;

public abstract class CustomSpeedQuarterTopicsTochedLayoutBinding extends ViewDataBinding {
  /**
   * The subclass constructor passes this view in from slot 1 of its bindings array; it is not the
   * view that shows the label.
   */
  @NonNull
  public final TextView topicsTouchedText;

  @Bindable
  protected SpeedQuarterDetail mSpeedQuarterTochedDetails;

  protected CustomSpeedQuarterTopicsTochedLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView topicsTouchedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topicsTouchedText = topicsTouchedText;
  }

  public abstract void setSpeedQuarterTochedDetails(@Nullable SpeedQuarterDetail speedQuarterTochedDetails);

  @Nullable
  public SpeedQuarterDetail getSpeedQuarterTochedDetails() {
    return mSpeedQuarterTochedDetails;
  }

  @NonNull
  public static CustomSpeedQuarterTopicsTochedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSpeedQuarterTopicsTochedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomSpeedQuarterTopicsTochedLayoutBinding>inflateInternal(inflater, R.layout.custom_speed_quarter_topics_toched_layout, root, attachToRoot, component);
  }

  /**
   * Uses the default component and then inflates without a parent.
   */
  @NonNull
  public static CustomSpeedQuarterTopicsTochedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSpeedQuarterTopicsTochedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is inflated without a root and is not attached.
    return ViewDataBinding.<CustomSpeedQuarterTopicsTochedLayoutBinding>inflateInternal(inflater, R.layout.custom_speed_quarter_topics_toched_layout, null, false, component);
  }

  public static CustomSpeedQuarterTopicsTochedLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomSpeedQuarterTopicsTochedLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from this layout and casts the result to this type.
    return (CustomSpeedQuarterTopicsTochedLayoutBinding)bind(component, view, R.layout.custom_speed_quarter_topics_toched_layout);
  }
}
