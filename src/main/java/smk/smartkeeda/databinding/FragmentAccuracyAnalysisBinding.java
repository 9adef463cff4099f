/*
 * Declares the typed handle for the fragment_accuracy_analysis layout: two public
 * LayoutBarGraphBinding fields for included bar-graph layouts, plus static inflate and bind
 * factories. Each factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_accuracy_analysis. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import smk.smartkeeda.R;

public abstract class FragmentAccuracyAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final LayoutBarGraphBinding topperVsYouCard;

  @NonNull
  public final LayoutBarGraphBinding yourPastVsYouCard;

  /**
   * _localFieldCount tells the base class how many observable fields the concrete subclass tracks;
   * FragmentAccuracyAnalysisBindingImpl passes 2, one for each included card.
   */
  protected FragmentAccuracyAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutBarGraphBinding topperVsYouCard, LayoutBarGraphBinding yourPastVsYouCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topperVsYouCard = topperVsYouCard;
    this.yourPastVsYouCard = yourPastVsYouCard;
  }

  @NonNull
  public static FragmentAccuracyAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccuracyAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding. When attachToRoot is false, root only supplies
    // layout parameters and the view stays detached.
    return ViewDataBinding.<FragmentAccuracyAnalysisBinding>inflateInternal(inflater, R.layout.fragment_accuracy_analysis, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccuracyAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccuracyAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is returned unattached, so the
    // caller must add it to a container.
    return ViewDataBinding.<FragmentAccuracyAnalysisBinding>inflateInternal(inflater, R.layout.fragment_accuracy_analysis, null, false, component);
  }

  public static FragmentAccuracyAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccuracyAnalysisBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of a fragment_accuracy_analysis layout.
    return (FragmentAccuracyAnalysisBinding)bind(component, view, R.layout.fragment_accuracy_analysis);
  }
}
