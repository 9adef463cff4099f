/*
 * Declares a typed handle for the marks-vs-percentile fragment's layout. It exposes a back button,
 * a chart, two ConstraintLayouts, a progress indicator and the included no-internet binding as
 * public final fields set once. The static inflate and bind methods all resolve
 * R.layout.fragment_marks_vs_percentile and fall back to DataBindingUtil's default component.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import smk.smartkeeda.R;

public abstract class FragmentMarksVsPercentileBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  /**
   * A LineChart from the MPAndroidChart library, held like any other view.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final ConstraintLayout marksVSPercentile;

  @NonNull
  public final ConstraintLayout marksVSPercentileLayout;

  /**
   * A nested binding object for the included layout, not a view.
   */
  @NonNull
  public final LayoutNoInternetBinding noInternetLayout;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  /**
   * FragmentMarksVsPercentileBindingImpl passes 1 for _localFieldCount to track the nested
   * binding. The views are stored exactly as passed.
   */
  protected FragmentMarksVsPercentileBinding(Object _bindingComponent, View _root, int _localFieldCount, Button backButton, LineChart lineChart, ConstraintLayout marksVSPercentile, ConstraintLayout marksVSPercentileLayout, LayoutNoInternetBinding noInternetLayout, CircularProgressIndicator progressIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.lineChart = lineChart;
    this.marksVSPercentile = marksVSPercentile;
    this.marksVSPercentileLayout = marksVSPercentileLayout;
    this.noInternetLayout = noInternetLayout;
    this.progressIndicator = progressIndicator;
  }

  @NonNull
  public static FragmentMarksVsPercentileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null, and attachToRoot then has no parent to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarksVsPercentileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflation reaches inflateInternal with this layout id.
    return ViewDataBinding.<FragmentMarksVsPercentileBinding>inflateInternal(inflater, R.layout.fragment_marks_vs_percentile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMarksVsPercentileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarksVsPercentileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the root.
    return ViewDataBinding.<FragmentMarksVsPercentileBinding>inflateInternal(inflater, R.layout.fragment_marks_vs_percentile, null, false, component);
  }

  public static FragmentMarksVsPercentileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMarksVsPercentileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from fragment_marks_vs_percentile.
    return (FragmentMarksVsPercentileBinding)bind(component, view, R.layout.fragment_marks_vs_percentile);
  }
}
