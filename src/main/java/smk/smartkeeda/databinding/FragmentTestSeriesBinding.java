/*
 * Exposes the views of the fragment_test_series layout as public final fields, with no bindable
 * variables. The static inflate and bind overloads end in ViewDataBinding.inflateInternal or bind
 * with R.layout.fragment_test_series, using DataBindingUtil's default component when none is
 * passed. FragmentTestSeriesBindingImpl supplies the views through the constructor, including
 * noInternetLayout, which is the binding of an included layout rather than a plain view.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import smk.smartkeeda.R;

public abstract class FragmentTestSeriesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView allExamRecyclerView;

  @NonNull
  public final Button closeButton;

  /**
   * A nested LayoutNoInternetBinding; its own views are reached through it, and the subclass
   * forwards invalidation and lifecycle owner to it.
   */
  @NonNull
  public final LayoutNoInternetBinding noInternetLayout;

  @NonNull
  public final TextInputEditText searchEditText;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final RecyclerView testSeriesCategoryRecycler;

  @NonNull
  public final RecyclerView testSeriesCategoryRecyclerShimmer;

  @NonNull
  public final ConstraintLayout testSeriesLayout;

  /**
   * The subclass passes the views already cast from their mapped slots in this parameter order;
   * _localFieldCount is 1 there, for the included binding.
   */
  protected FragmentTestSeriesBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView allExamRecyclerView, Button closeButton, LayoutNoInternetBinding noInternetLayout, TextInputEditText searchEditText, ConstraintLayout searchLayout, RecyclerView testSeriesCategoryRecycler, RecyclerView testSeriesCategoryRecyclerShimmer, ConstraintLayout testSeriesLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allExamRecyclerView = allExamRecyclerView;
    this.closeButton = closeButton;
    this.noInternetLayout = noInternetLayout;
    this.searchEditText = searchEditText;
    this.searchLayout = searchLayout;
    this.testSeriesCategoryRecycler = testSeriesCategoryRecycler;
    this.testSeriesCategoryRecyclerShimmer = testSeriesCategoryRecyclerShimmer;
    this.testSeriesLayout = testSeriesLayout;
  }

  @NonNull
  public static FragmentTestSeriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestSeriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, and the binding still wraps
    // the layout's own root.
    return ViewDataBinding.<FragmentTestSeriesBinding>inflateInternal(inflater, R.layout.fragment_test_series, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTestSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestSeriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root to a container.
    return ViewDataBinding.<FragmentTestSeriesBinding>inflateInternal(inflater, R.layout.fragment_test_series, null, false, component);
  }

  public static FragmentTestSeriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTestSeriesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_test_series, since bind picks the
    // binding class by layout id.
    return (FragmentTestSeriesBinding)bind(component, view, R.layout.fragment_test_series);
  }
}
