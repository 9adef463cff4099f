/*
 * Declares typed, public handles for the views of fragment_quiz_result that the binding tracks,
 * plus four child bindings: three of the result-graph binding type and one for the no-internet
 * layout. The protected constructor stores each located view or child binding in a final field, so
 * callers reach them without lookups. The static inflate and bind overloads create or wrap the
 * tree for fragment_quiz_result and return the concrete binding. Overloads without a component
 * fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which call
 * into ViewDataBinding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import smk.smartkeeda.R;

public abstract class FragmentQuizResultBinding extends ViewDataBinding {
  /**
   * A child binding, not a view; accuracyCard, percentileCard and topicStrengthCard share the
   * LayoutQuizResultGraphBinding type, so each is a separate copy of the same included layout with
   * its own views.
   */
  @NonNull
  public final LayoutQuizResultGraphBinding accuracyCard;

  @NonNull
  public final Button backButton;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout bottomLayoutSecondary;

  @NonNull
  public final ConstraintLayout collapsingView;

  @NonNull
  public final MaterialCardView comparisonCard;

  @NonNull
  public final RecyclerView comparisonRecyclerView;

  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * Child binding of the included no-internet layout; its views are reached through it rather than
   * through this class.
   */
  @NonNull
  public final LayoutNoInternetBinding noInternetLayout;

  @NonNull
  public final MaterialCardView noScoreCard;

  @NonNull
  public final TextView obtainText;

  @NonNull
  public final LayoutQuizResultGraphBinding percentileCard;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final AppBarLayout quizResultAppBar;

  @NonNull
  public final ConstraintLayout quizResultLayout;

  @NonNull
  public final Button reAttemptButton;

  @NonNull
  public final TextView resultNameText;

  @NonNull
  public final RecyclerView resultRecyclerView;

  @NonNull
  public final MaterialCardView scoreCard;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout topContentLayout;

  @NonNull
  public final LayoutQuizResultGraphBinding topicStrengthCard;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final Button viewSolSecondButton;

  @NonNull
  public final Button viewSolutionButton;

  /**
   * Arguments come in alphabetical field order, not slot order; the subclass casts each from the
   * mapped-view array by index, so any change to the order must be made in both places.
   */
  protected FragmentQuizResultBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutQuizResultGraphBinding accuracyCard, Button backButton, ConstraintLayout bottomLayout, ConstraintLayout bottomLayoutSecondary, ConstraintLayout collapsingView, MaterialCardView comparisonCard, RecyclerView comparisonRecyclerView, ConstraintLayout layoutContent, LayoutNoInternetBinding noInternetLayout, MaterialCardView noScoreCard, TextView obtainText, LayoutQuizResultGraphBinding percentileCard, CircularProgressIndicator progressIndicator, AppBarLayout quizResultAppBar, ConstraintLayout quizResultLayout, Button reAttemptButton, TextView resultNameText, RecyclerView resultRecyclerView, MaterialCardView scoreCard, TextView titleText, ConstraintLayout topContentLayout, LayoutQuizResultGraphBinding topicStrengthCard, TextView totalText, Button viewSolSecondButton, Button viewSolutionButton) {
    // _localFieldCount reserves the observable slots; the subclass passes 4, one per child
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.accuracyCard = accuracyCard;
    this.backButton = backButton;
    this.bottomLayout = bottomLayout;
    this.bottomLayoutSecondary = bottomLayoutSecondary;
    this.collapsingView = collapsingView;
    this.comparisonCard = comparisonCard;
    this.comparisonRecyclerView = comparisonRecyclerView;
    this.layoutContent = layoutContent;
    this.noInternetLayout = noInternetLayout;
    this.noScoreCard = noScoreCard;
    this.obtainText = obtainText;
    this.percentileCard = percentileCard;
    this.progressIndicator = progressIndicator;
    this.quizResultAppBar = quizResultAppBar;
    this.quizResultLayout = quizResultLayout;
    this.reAttemptButton = reAttemptButton;
    this.resultNameText = resultNameText;
    this.resultRecyclerView = resultRecyclerView;
    this.scoreCard = scoreCard;
    this.titleText = titleText;
    this.topContentLayout = topContentLayout;
    this.topicStrengthCard = topicStrengthCard;
    this.totalText = totalText;
    this.viewSolSecondButton = viewSolSecondButton;
    this.viewSolutionButton = viewSolutionButton;
  }

  @NonNull
  public static FragmentQuizResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component, possibly null, and lets the deprecated overload do the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuizResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_quiz_result with root as parent; root only lends layout params unless
    // attachToRoot is true.
    return ViewDataBinding.<FragmentQuizResultBinding>inflateInternal(inflater, R.layout.fragment_quiz_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuizResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuizResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the root's layout_ attributes are not applied, and the caller must attach the
    // returned root view.
    return ViewDataBinding.<FragmentQuizResultBinding>inflateInternal(inflater, R.layout.fragment_quiz_result, null, false, component);
  }

  public static FragmentQuizResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuizResultBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_quiz_result tree, since the binding is resolved by that
    // layout id and then cast.
    return (FragmentQuizResultBinding)bind(component, view, R.layout.fragment_quiz_result);
  }
}
