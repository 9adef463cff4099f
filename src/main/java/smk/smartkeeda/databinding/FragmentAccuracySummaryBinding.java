/*
 * Exposes the RecyclerView of the fragment_accuracy_summary layout as a public final field. The
 * static inflate overloads and bind all resolve to ViewDataBinding helpers with
 * R.layout.fragment_accuracy_summary. Versions without a component argument use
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
import androidx.recyclerview.widget.RecyclerView;

import smk.smartkeeda.R;

public abstract class FragmentAccuracySummaryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView accuracySummaryRecyclerView;

  /**
   * The subclass passes 0 for _localFieldCount, since nothing in this layout is observed.
   */
  protected FragmentAccuracySummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView accuracySummaryRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accuracySummaryRecyclerView = accuracySummaryRecyclerView;
  }

  @NonNull
  public static FragmentAccuracySummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccuracySummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns a binding whose view is added to root only when attachToRoot is true; otherwise
    // root, if given, only supplies layout parameters.
    return ViewDataBinding.<FragmentAccuracySummaryBinding>inflateInternal(inflater, R.layout.fragment_accuracy_summary, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccuracySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccuracySummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccuracySummaryBinding>inflateInternal(inflater, R.layout.fragment_accuracy_summary, null, false, component);
  }

  public static FragmentAccuracySummaryBinding bind(@NonNull View view) {
    // Binds an already inflated view. For the cast in the other overload to hold, the view must be
    // the root of fragment_accuracy_summary.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccuracySummaryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAccuracySummaryBinding)bind(component, view, R.layout.fragment_accuracy_summary);
  }
}
