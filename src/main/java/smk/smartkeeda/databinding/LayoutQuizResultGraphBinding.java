/*
 * Holds typed references to the views of the quiz result graph layout and provides static
 * factories: a title, a line chart and a vertical subtitle. Every inflate overload reaches
 * inflateInternal with R.layout.layout_quiz_result_graph. Every bind overload reaches
 * ViewDataBinding.bind with the same id, so callers never name the concrete class. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;

import smk.smartkeeda.R;

public abstract class LayoutQuizResultGraphBinding extends ViewDataBinding {
  @NonNull
  public final TextView chartTitle;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final TextView subtitleVerticalText;

  /**
   * Parameter order must match the order in which the subclass passes its located views. Swapping
   * the two TextView arguments would still compile but would mislabel both fields.
   */
  protected LayoutQuizResultGraphBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView chartTitle, LineChart lineChart, TextView subtitleVerticalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartTitle = chartTitle;
    this.lineChart = lineChart;
    this.subtitleVerticalText = subtitleVerticalText;
  }

  @NonNull
  public static LayoutQuizResultGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutQuizResultGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root. False uses root only for layout parameters.
    return ViewDataBinding.<LayoutQuizResultGraphBinding>inflateInternal(inflater, R.layout.layout_quiz_result_graph, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutQuizResultGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutQuizResultGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view gets no layout parameters from a container and is not
    // attached.
    return ViewDataBinding.<LayoutQuizResultGraphBinding>inflateInternal(inflater, R.layout.layout_quiz_result_graph, null, false, component);
  }

  public static LayoutQuizResultGraphBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutQuizResultGraphBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view comes from a layout_quiz_result_graph inflation.
    return (LayoutQuizResultGraphBinding)bind(component, view, R.layout.layout_quiz_result_graph);
  }
}
