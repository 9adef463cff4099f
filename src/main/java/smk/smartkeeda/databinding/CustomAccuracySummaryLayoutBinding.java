/*
 * Exposes the accuracy-summary layout's chip group and separator view, and holds the
 * AccuracySummary that the layout displays. Static factories inflate the layout or bind to an
 * existing view. The summary lives in the protected mSummary field: the subclass's setSummary
 * writes it and schedules a rebind, while getSummary only reads it back.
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
import smk.smartkeeda.ui.testzone.model.result.AccuracySummary;

public abstract class CustomAccuracySummaryLayoutBinding extends ViewDataBinding {
  /**
   * The chip group and separator are set once by the constructor. No summary value is written into
   * them.
   */
  @NonNull
  public final ChipGroup questionsGroup;

  @NonNull
  public final View separatorLine;

  @Bindable
  protected AccuracySummary mSummary;

  protected CustomAccuracySummaryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ChipGroup questionsGroup, View separatorLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionsGroup = questionsGroup;
    this.separatorLine = separatorLine;
  }

  /**
   * Use this rather than assigning mSummary directly, because the implementation also marks the
   * binding dirty and requests a rebind.
   */
  public abstract void setSummary(@Nullable AccuracySummary summary);

  @Nullable
  public AccuracySummary getSummary() {
    // Returns whatever setSummary last stored, or null before the first call.
    return mSummary;
  }

  @NonNull
  public static CustomAccuracySummaryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomAccuracySummaryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates custom_accuracy_summary_layout. With attachToRoot false, root only supplies layout
    // parameters.
    return ViewDataBinding.<CustomAccuracySummaryLayoutBinding>inflateInternal(inflater, R.layout.custom_accuracy_summary_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomAccuracySummaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomAccuracySummaryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the caller must add the returned binding's root view to a container itself.
    return ViewDataBinding.<CustomAccuracySummaryLayoutBinding>inflateInternal(inflater, R.layout.custom_accuracy_summary_layout, null, false, component);
  }

  public static CustomAccuracySummaryLayoutBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout, for example a recycled row, without
    // inflating it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomAccuracySummaryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from custom_accuracy_summary_layout.
    return (CustomAccuracySummaryLayoutBinding)bind(component, view, R.layout.custom_accuracy_summary_layout);
  }
}
