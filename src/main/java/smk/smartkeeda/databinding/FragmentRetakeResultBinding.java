/*
 * Exposes the views with ids in fragment_retake_result as final typed fields, along with the
 * nested binding of an included no-internet layout, and holds one data variable,
 * mSmartAnalysisRetake, for the subclass to render. Callers create the binding through the static
 * inflate or bind methods, which defer to the androidx data binding library. A caller then
 * supplies the variable through setSmartAnalysisRetake, whose subclass override marks it dirty and
 * schedules a rebind; getSmartAnalysisRetake reads the stored value back.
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

/**
 * Abstract because the setter and the binding work are supplied by a subclass.
 */
public abstract class FragmentRetakeResultBinding extends ViewDataBinding {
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
   * Not a view but the binding object of the included layout; that layout's own views are reached
   * through it.
   */
  @NonNull
  public final LayoutNoInternetBinding noInternetLayout;

  @NonNull
  public final MaterialCardView noScoreCard;

  @NonNull
  public final Button overviewButton;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final Button quesPreferenceButton;

  @NonNull
  public final RecyclerView resultRetakeRecyclerView;

  @NonNull
  public final MaterialCardView scoreCard;

  @NonNull
  public final Button solutionButton;

  @NonNull
  public final Button speedButton;

  @NonNull
  public final AppBarLayout testResultRetakeAppBar;

  @NonNull
  public final ConstraintLayout testResultRetakeLayout;

  @NonNull
  public final Button timeDistributionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout topContentLayout;

  @Bindable
  protected Object mSmartAnalysisRetake;

  /**
   * Views arrive in declaration order. Many share a type (seven Buttons and six
   * ConstraintLayouts), so an argument out of order would compile and bind the wrong view.
   */
  protected FragmentRetakeResultBinding(Object _bindingComponent, View _root, int _localFieldCount, Button accuracyButton, Button backButton, ConstraintLayout collapsingView, ConstraintLayout infoLayout, ConstraintLayout layoutContent, ConstraintLayout noInfoLayout, LayoutNoInternetBinding noInternetLayout, MaterialCardView noScoreCard, Button overviewButton, CircularProgressIndicator progressIndicator, Button quesPreferenceButton, RecyclerView resultRetakeRecyclerView, MaterialCardView scoreCard, Button solutionButton, Button speedButton, AppBarLayout testResultRetakeAppBar, ConstraintLayout testResultRetakeLayout, Button timeDistributionButton, TextView titleText, ConstraintLayout topContentLayout) {
    // The subclass passes 1 here; its one observed field is the included layout's binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.accuracyButton = accuracyButton;
    this.backButton = backButton;
    this.collapsingView = collapsingView;
    this.infoLayout = infoLayout;
    this.layoutContent = layoutContent;
    this.noInfoLayout = noInfoLayout;
    this.noInternetLayout = noInternetLayout;
    this.noScoreCard = noScoreCard;
    this.overviewButton = overviewButton;
    this.progressIndicator = progressIndicator;
    this.quesPreferenceButton = quesPreferenceButton;
    this.resultRetakeRecyclerView = resultRetakeRecyclerView;
    this.scoreCard = scoreCard;
    this.solutionButton = solutionButton;
    this.speedButton = speedButton;
    this.testResultRetakeAppBar = testResultRetakeAppBar;
    this.testResultRetakeLayout = testResultRetakeLayout;
    this.timeDistributionButton = timeDistributionButton;
    this.titleText = titleText;
    this.topContentLayout = topContentLayout;
  }

  /**
   * Implemented by the subclass, which also flags the value for rebinding; writing the field
   * directly would skip that step.
   */
  public abstract void setSmartAnalysisRetake(@Nullable Object smartAnalysisRetake);

  /**
   * Returns the stored value unchanged, which is null until a value is set.
   */
  @Nullable
  public Object getSmartAnalysisRetake() {
    return mSmartAnalysisRetake;
  }

  @NonNull
  public static FragmentRetakeResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRetakeResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view joins root; either way, root supplies the
    // layout parameters when it is given.
    return ViewDataBinding.<FragmentRetakeResultBinding>inflateInternal(inflater, R.layout.fragment_retake_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRetakeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRetakeResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false.
    return ViewDataBinding.<FragmentRetakeResultBinding>inflateInternal(inflater, R.layout.fragment_retake_result, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_retake_result.
   */
  public static FragmentRetakeResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRetakeResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library resolving this layout id to this type's subclass.
    return (FragmentRetakeResultBinding)bind(component, view, R.layout.fragment_retake_result);
  }
}
