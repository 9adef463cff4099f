/*
 * Holds typed references to the views of the fragment_time_alloc_sub layout: two titles, two pie
 * charts, two recycler views and a no-record container. It also offers static factories that
 * either inflate that layout or wrap a root that is already inflated. Each factory ends in
 * ViewDataBinding, which resolves the binding for the layout id and returns it cast to this type.
 * Callers then reach the views through these final fields instead of looking them up by id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;

import smk.smartkeeda.R;

public abstract class FragmentTimeAllocSubBinding extends ViewDataBinding {
  @NonNull
  public final TextView chartTitle1;

  @NonNull
  public final TextView chartTitle2;

  @NonNull
  public final ConstraintLayout noRecordLayout1;

  @NonNull
  public final PieChart pieChart1;

  @NonNull
  public final PieChart pieChart2;

  @NonNull
  public final RecyclerView timeAllocRecyclerView1;

  @NonNull
  public final RecyclerView timeAllocRecyclerView2;

  /**
   * Each field is final and set once here, so a binding never switches to another view. The
   * subclass pulls each view out of the inflated tree before calling this constructor.
   */
  protected FragmentTimeAllocSubBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView chartTitle1, TextView chartTitle2, ConstraintLayout noRecordLayout1, PieChart pieChart1, PieChart pieChart2, RecyclerView timeAllocRecyclerView1, RecyclerView timeAllocRecyclerView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartTitle1 = chartTitle1;
    this.chartTitle2 = chartTitle2;
    this.noRecordLayout1 = noRecordLayout1;
    this.pieChart1 = pieChart1;
    this.pieChart2 = pieChart2;
    this.timeAllocRecyclerView1 = timeAllocRecyclerView1;
    this.timeAllocRecyclerView2 = timeAllocRecyclerView2;
  }

  @NonNull
  public static FragmentTimeAllocSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component held by DataBindingUtil, which stays null
    // unless one has been set there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimeAllocSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, a non-null root with attachToRoot false only supplies layout
    // parameters. With attachToRoot true, the inflated view is added to root.
    return ViewDataBinding.<FragmentTimeAllocSubBinding>inflateInternal(inflater, R.layout.fragment_time_alloc_sub, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTimeAllocSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimeAllocSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container until
    // it is added to one.
    return ViewDataBinding.<FragmentTimeAllocSubBinding>inflateInternal(inflater, R.layout.fragment_time_alloc_sub, null, false, component);
  }

  public static FragmentTimeAllocSubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTimeAllocSubBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_time_alloc_sub. The cast assumes the lookup for that
    // layout id yields this binding type.
    return (FragmentTimeAllocSubBinding)bind(component, view, R.layout.fragment_time_alloc_sub);
  }
}
