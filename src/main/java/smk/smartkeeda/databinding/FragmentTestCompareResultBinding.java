/*
 * Gives typed, non-null access to the views of the fragment_test_compare_result layout and holds
 * one bindable variable, a SmartAnalysisResponseModel. The views include five buttons, several
 * ConstraintLayouts, an AppBarLayout, a RecyclerView, a progress indicator, and the included
 * no-internet layout as a nested binding. The subclass implements setSmartAnalysis, which stores
 * the model in mSmartAnalysis and schedules a rebind that reads it into the layout.
 * getSmartAnalysis returns whatever was last stored. The static inflate and bind methods pass the
 * layout id to ViewDataBinding and default the component from DataBindingUtil.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import smk.smartkeeda.R;
import smk.smartkeeda.ui.testzone.model.result.SmartAnalysisResponseModel;

public abstract class FragmentTestCompareResultBinding extends ViewDataBinding {
  @NonNull
  public final Button accuracyButton;

  @NonNull
  public final Button backButton;

  @NonNull
  public final ConstraintLayout collapsingView;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ConstraintLayout noInfoLayout;

  /**
   * Held as a nested binding, so the no-internet views and their pending state are reached through
   * it, not through this class.
   */
  @NonNull
  public final LayoutNoInternetBinding noInternetLayout;

  @NonNull
  public final Button overviewButton;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView resultRecyclerView;

  @NonNull
  public final Button solutionButton;

  @NonNull
  public final Button speedButton;

  @NonNull
  public final AppBarLayout testResultAppBar;

  @NonNull
  public final ConstraintLayout testResultLayout;

  @NonNull
  public final Button timeDistributionButton;

  @NonNull
  public final ConstraintLayout topContentLayout;

  @Bindable
  protected SmartAnalysisResponseModel mSmartAnalysis;

  /**
   * Receives the sixteen views in field order; the model field is left null here.
   */
  protected FragmentTestCompareResultBinding(Object _bindingComponent, View _root, int _localFieldCount, Button accuracyButton, Button backButton, ConstraintLayout collapsingView, ConstraintLayout infoLayout, ConstraintLayout layoutContent, ConstraintLayout noInfoLayout, LayoutNoInternetBinding noInternetLayout, Button overviewButton, CircularProgressIndicator progressIndicator, RecyclerView resultRecyclerView, Button solutionButton, Button speedButton, AppBarLayout testResultAppBar, ConstraintLayout testResultLayout, Button timeDistributionButton, ConstraintLayout topContentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accuracyButton = accuracyButton;
    this.backButton = backButton;
    this.collapsingView = collapsingView;
    this.infoLayout = infoLayout;
    this.layoutContent = layoutContent;
    this.noInfoLayout = noInfoLayout;
    this.noInternetLayout = noInternetLayout;
    this.overviewButton = overviewButton;
    this.progressIndicator = progressIndicator;
    this.resultRecyclerView = resultRecyclerView;
    this.solutionButton = solutionButton;
    this.speedButton = speedButton;
    this.testResultAppBar = testResultAppBar;
    this.testResultLayout = testResultLayout;
    this.timeDistributionButton = timeDistributionButton;
    this.topContentLayout = topContentLayout;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind; null is accepted
   * and is passed on as null text.
   */
  public abstract void setSmartAnalysis(@Nullable SmartAnalysisResponseModel smartAnalysis);

  /**
   * Returns the model last passed to setSmartAnalysis, or null if none has been set.
   */
  @Nullable
  public SmartAnalysisResponseModel getSmartAnalysis() {
    return mSmartAnalysis;
  }

  @NonNull
  public static FragmentTestCompareResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestCompareResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTestCompareResultBinding>inflateInternal(inflater, R.layout.fragment_test_compare_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTestCompareResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestCompareResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentTestCompareResultBinding>inflateInternal(inflater, R.layout.fragment_test_compare_result, null, false, component);
  }

  public static FragmentTestCompareResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTestCompareResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated fragment_test_compare_result tree; the cast assumes the view came
    // from that layout.
    return (FragmentTestCompareResultBinding)bind(component, view, R.layout.fragment_test_compare_result);
  }
}
