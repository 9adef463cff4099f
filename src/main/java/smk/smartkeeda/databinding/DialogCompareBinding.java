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

public abstract class DialogCompareBinding extends ViewDataBinding {
  @NonNull
  public final Button accuracyButton;

  @NonNull
  public final Button backButton;

  @NonNull
  public final ConstraintLayout compareLayout;

  @NonNull
  public final ConstraintLayout compareResult;

  @NonNull
  public final ConstraintLayout compareWithFriends;

  @NonNull
  public final ConstraintLayout compareWithFriendsLayout;

  @NonNull
  public final ConstraintLayout marksVSPercentile;

  @NonNull
  public final LayoutNoInternetBinding noInternetLayout;

  @NonNull
  public final Button normalCheckButton;

  @NonNull
  public final Button overviewButton;

  @NonNull
  public final Button performanceGraphButton;

  @NonNull
  public final Button quesPreferenceButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextInputEditText searchEditText;

  @NonNull
  public final Button solutionButton;

  @NonNull
  public final Button speedButton;

  @NonNull
  public final Button strongVsWeakButton;

  @NonNull
  public final ConstraintLayout testResultLayout;

  @NonNull
  public final Button timeDistributionButton;

  protected DialogCompareBinding(Object _bindingComponent, View _root, int _localFieldCount, Button accuracyButton, Button backButton, ConstraintLayout compareLayout, ConstraintLayout compareResult, ConstraintLayout compareWithFriends, ConstraintLayout compareWithFriendsLayout, ConstraintLayout marksVSPercentile, LayoutNoInternetBinding noInternetLayout, Button normalCheckButton, Button overviewButton, Button performanceGraphButton, Button quesPreferenceButton, RecyclerView recyclerView, TextInputEditText searchEditText, Button solutionButton, Button speedButton, Button strongVsWeakButton, ConstraintLayout testResultLayout, Button timeDistributionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accuracyButton = accuracyButton;
    this.backButton = backButton;
    this.compareLayout = compareLayout;
    this.compareResult = compareResult;
    this.compareWithFriends = compareWithFriends;
    this.compareWithFriendsLayout = compareWithFriendsLayout;
    this.marksVSPercentile = marksVSPercentile;
    this.noInternetLayout = noInternetLayout;
    this.normalCheckButton = normalCheckButton;
    this.overviewButton = overviewButton;
    this.performanceGraphButton = performanceGraphButton;
    this.quesPreferenceButton = quesPreferenceButton;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
    this.solutionButton = solutionButton;
    this.speedButton = speedButton;
    this.strongVsWeakButton = strongVsWeakButton;
    this.testResultLayout = testResultLayout;
    this.timeDistributionButton = timeDistributionButton;
  }

  @NonNull
  public static DialogCompareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCompareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCompareBinding>inflateInternal(inflater, R.layout.dialog_compare, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCompareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogCompareBinding>inflateInternal(inflater, R.layout.dialog_compare, null, false, component);
  }

  public static DialogCompareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCompareBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCompareBinding)bind(component, view, R.layout.dialog_compare);
  }
}
