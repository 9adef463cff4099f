/*
 * Declares typed view handles for the performance-graph layout: a scroll view wrapping a
 * constraint layout that holds three includes of the quiz-result-graph layout, each exposed as its
 * own nested binding. The static inflate and bind helpers all end in the library's inflateInternal
 * or bind call with this layout's resource id. The overloads without a component argument fill in
 * DataBindingUtil's default component. The constructor only stores the references handed to it by
 * the implementing subclass.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import smk.smartkeeda.R;

public abstract class CustomPerformanceGraphLayoutBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a plain view, so the card's own views and pending bindings are
   * reached through it.
   */
  @NonNull
  public final LayoutQuizResultGraphBinding accuracyCard;

  @NonNull
  public final ConstraintLayout graphLayout;

  @NonNull
  public final NestedScrollView graphScrollView;

  @NonNull
  public final LayoutQuizResultGraphBinding percentileCard;

  @NonNull
  public final LayoutQuizResultGraphBinding topicStrengthCard;

  protected CustomPerformanceGraphLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutQuizResultGraphBinding accuracyCard, ConstraintLayout graphLayout,
      NestedScrollView graphScrollView, LayoutQuizResultGraphBinding percentileCard,
      LayoutQuizResultGraphBinding topicStrengthCard) {
    // The local field count passed up tells the base class how many observed fields the subclass
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.accuracyCard = accuracyCard;
    this.graphLayout = graphLayout;
    this.graphScrollView = graphScrollView;
    this.percentileCard = percentileCard;
    this.topicStrengthCard = topicStrengthCard;
  }

  @NonNull
  public static CustomPerformanceGraphLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and ends in inflateInternal with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomPerformanceGraphLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach mean the caller must add the returned root to a view group
    // itself.
    return ViewDataBinding.<CustomPerformanceGraphLayoutBinding>inflateInternal(inflater, R.layout.custom_performance_graph_layout, null, false, component);
  }

  @NonNull
  public static CustomPerformanceGraphLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes to the four-argument form, adding the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomPerformanceGraphLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root as part of inflation.
    return ViewDataBinding.<CustomPerformanceGraphLayoutBinding>inflateInternal(inflater, R.layout.custom_performance_graph_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomPerformanceGraphLayoutBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomPerformanceGraphLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning this layout's binding type for the given layout id.
    return (CustomPerformanceGraphLayoutBinding)bind(component, view, R.layout.custom_performance_graph_layout);
  }
}
