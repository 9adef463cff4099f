/*
 * Exposes the views of the fragment_test_result layout as public final fields and holds one
 * bindable variable, mSmartAnalysis. The static inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_test_result, using
 * DataBindingUtil's default component when none is given. FragmentTestResultBindingImpl supplies
 * every view through the constructor and implements setSmartAnalysis, which is the path by which
 * the score text gets refreshed. noInternetLayout is the binding of an included layout rather than
 * a plain view, so its own views are reached through it.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import smk.smartkeeda.R;
import smk.smartkeeda.ui.testzone.model.result.SmartAnalysisResponseModel;

public abstract class FragmentTestResultBinding extends ViewDataBinding {
  @NonNull
  public final Button accuracyButton;

  @NonNull
  public final Button backButton;

  @NonNull
  public final ConstraintLayout collapsingView;

  @NonNull
  public final TextView compareResult;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ConstraintLayout marksVSPercentile;

  @NonNull
  public final ConstraintLayout noInfoLayout;

  /**
   * A nested binding, not a View; its root and children come from the included layout_no_internet
   * layout, and the subclass forwards invalidation, pending checks and lifecycle owner to it.
   */
  @NonNull
  public final LayoutNoInternetBinding noInternetLayout;

  @NonNull
  public final MaterialCardView noScoreCard;

  @NonNull
  public final Button overviewButton;

  @NonNull
  public final Button performanceGraphButton;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final Button quesPreferenceButton;

  @NonNull
  public final RecyclerView resultRecyclerView;

  @NonNull
  public final MaterialCardView scoreCard;

  @NonNull
  public final Button solutionButton;

  @NonNull
  public final Button speedButton;

  @NonNull
  public final Button strongVsWeakButton;

  @NonNull
  public final AppBarLayout testResultAppBar;

  @NonNull
  public final ConstraintLayout testResultLayout;

  @NonNull
  public final Button timeDistributionButton;

  @NonNull
  public final ConstraintLayout topContentLayout;

  /**
   * Written only through setSmartAnalysis in the subclass, which also sets its dirty bit and
   * schedules a rebind; assigning the field directly would leave the score text stale.
   */
  @Bindable
  protected SmartAnalysisResponseModel mSmartAnalysis;

  /**
   * The subclass passes each view already cast from its mapped slot, in this parameter order;
   * _localFieldCount is 1 there, for the included noInternetLayout.
   */
  protected FragmentTestResultBinding(Object _bindingComponent, View _root, int _localFieldCount, Button accuracyButton, Button backButton, ConstraintLayout collapsingView, TextView compareResult, ConstraintLayout infoLayout, ConstraintLayout layoutContent, ConstraintLayout marksVSPercentile, ConstraintLayout noInfoLayout, LayoutNoInternetBinding noInternetLayout, MaterialCardView noScoreCard, Button overviewButton, Button performanceGraphButton, CircularProgressIndicator progressIndicator, Button quesPreferenceButton, RecyclerView resultRecyclerView, MaterialCardView scoreCard, Button solutionButton, Button speedButton, Button strongVsWeakButton, AppBarLayout testResultAppBar, ConstraintLayout testResultLayout, Button timeDistributionButton, ConstraintLayout topContentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accuracyButton = accuracyButton;
    this.backButton = backButton;
    this.collapsingView = collapsingView;
    this.compareResult = compareResult;
    this.infoLayout = infoLayout;
    this.layoutContent = layoutContent;
    this.marksVSPercentile = marksVSPercentile;
    this.noInfoLayout = noInfoLayout;
    this.noInternetLayout = noInternetLayout;
    this.noScoreCard = noScoreCard;
    this.overviewButton = overviewButton;
    this.performanceGraphButton = performanceGraphButton;
    this.progressIndicator = progressIndicator;
    this.quesPreferenceButton = quesPreferenceButton;
    this.resultRecyclerView = resultRecyclerView;
    this.scoreCard = scoreCard;
    this.solutionButton = solutionButton;
    this.speedButton = speedButton;
    this.strongVsWeakButton = strongVsWeakButton;
    this.testResultAppBar = testResultAppBar;
    this.testResultLayout = testResultLayout;
    this.timeDistributionButton = timeDistributionButton;
    this.topContentLayout = topContentLayout;
  }

  /**
   * FragmentTestResultBindingImpl stores the model, marks it dirty, sends a property change for
   * BR.smartAnalysis and requests a rebind.
   */
  public abstract void setSmartAnalysis(@Nullable SmartAnalysisResponseModel smartAnalysis);

  @Nullable
  public SmartAnalysisResponseModel getSmartAnalysis() {
    // Returns the last value given to setSmartAnalysis, or null if none has been set.
    return mSmartAnalysis;
  }

  @NonNull
  public static FragmentTestResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, and the binding still wraps
    // the layout's own root view.
    return ViewDataBinding.<FragmentTestResultBinding>inflateInternal(inflater, R.layout.fragment_test_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<FragmentTestResultBinding>inflateInternal(inflater, R.layout.fragment_test_result, null, false, component);
  }

  public static FragmentTestResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTestResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from fragment_test_result, since bind selects the
    // binding class from that layout id.
    return (FragmentTestResultBinding)bind(component, view, R.layout.fragment_test_result);
  }
}
