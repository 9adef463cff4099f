/*
 * Holds typed references to the views of the bar graph layout and provides static factories that
 * create them: a bar chart, a title, a no-record panel, a card and a vertical subtitle. Every
 * inflate overload ends in inflateInternal with R.layout.layout_bar_graph. Every bind overload
 * ends in ViewDataBinding.bind with the same layout id. The concrete object handed back therefore
 * comes from the data binding library, not from this class. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent().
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

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.card.MaterialCardView;

import smk.smartkeeda.R;

public abstract class LayoutBarGraphBinding extends ViewDataBinding {
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final TextView chartTitle;

  @NonNull
  public final ConstraintLayout noRecordLayout;

  @NonNull
  public final MaterialCardView pastVsCard;

  @NonNull
  public final TextView subtitleVerticalText;

  /**
   * Each field is set once here from views the subclass has already located, and stays final
   * afterwards. _localFieldCount tells the base class how many observable fields it tracks.
   */
  protected LayoutBarGraphBinding(Object _bindingComponent, View _root, int _localFieldCount, BarChart barChart, TextView chartTitle, ConstraintLayout noRecordLayout, MaterialCardView pastVsCard, TextView subtitleVerticalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barChart = barChart;
    this.chartTitle = chartTitle;
    this.noRecordLayout = noRecordLayout;
    this.pastVsCard = pastVsCard;
    this.subtitleVerticalText = subtitleVerticalText;
  }

  @NonNull
  public static LayoutBarGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBarGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater. With attachToRoot false, root only
    // supplies layout parameters and the new view stays detached.
    return ViewDataBinding.<LayoutBarGraphBinding>inflateInternal(inflater, R.layout.layout_bar_graph, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBarGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBarGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with false gives a detached view that gets no layout parameters from a parent
    // container.
    return ViewDataBinding.<LayoutBarGraphBinding>inflateInternal(inflater, R.layout.layout_bar_graph, null, false, component);
  }

  public static LayoutBarGraphBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBarGraphBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a layout_bar_graph inflation.
    return (LayoutBarGraphBinding)bind(component, view, R.layout.layout_bar_graph);
  }
}
