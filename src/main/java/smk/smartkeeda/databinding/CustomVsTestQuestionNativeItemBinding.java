/*
 * Base binding for custom_vs_test_question_native_item, a large layout whose views are exposed as
 * final fields. Among them are five numbered groups of option views, several text views and
 * buttons, and a scroll container. It also declares one bindable variable, a VSQuestionData held
 * in mTestReattemped, whose setter is left abstract so the concrete subclass can store it and
 * schedule a rebind. The static inflate and bind overloads create or wrap the layout, using
 * DataBindingUtil's default component when none is given.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import smk.smartkeeda.R;
import smk.smartkeeda.ui.testzone.model.solution.VSQuestionData;

public abstract class CustomVsTestQuestionNativeItemBinding extends ViewDataBinding {
  /**
   * Every view field is the view found under the same id, assigned once in the constructor and
   * never replaced afterwards.
   */
  @NonNull
  public final TextView avgSec;

  @NonNull
  public final LinearLayoutCompat direction;

  @NonNull
  public final Button directionButoon;

  @NonNull
  public final ConstraintLayout directionLayout;

  @NonNull
  public final LinearLayoutCompat explain;

  /**
   * imgOpt1–imgOpt5, llOpt1–llOpt5 and opt1–opt5 form three parallel numbered sets, one view of
   * each kind per number from 1 to 5.
   */
  @NonNull
  public final ImageView imgOpt1;

  @NonNull
  public final ImageView imgOpt2;

  @NonNull
  public final ImageView imgOpt3;

  @NonNull
  public final ImageView imgOpt4;

  @NonNull
  public final ImageView imgOpt5;

  @NonNull
  public final TextView level;

  @NonNull
  public final LinearLayoutCompat llOpt1;

  @NonNull
  public final LinearLayoutCompat llOpt2;

  @NonNull
  public final LinearLayoutCompat llOpt3;

  @NonNull
  public final LinearLayoutCompat llOpt4;

  @NonNull
  public final LinearLayoutCompat llOpt5;

  @NonNull
  public final LinearLayoutCompat opt1;

  @NonNull
  public final LinearLayoutCompat opt2;

  @NonNull
  public final LinearLayoutCompat opt3;

  @NonNull
  public final LinearLayoutCompat opt4;

  @NonNull
  public final LinearLayoutCompat opt5;

  @NonNull
  public final TextView originalStatusTitlle;

  @NonNull
  public final TextView originalstatus;

  @NonNull
  public final LinearLayoutCompat question;

  @NonNull
  public final NestedScrollView questionScrollView;

  @NonNull
  public final Button reattampButton;

  @NonNull
  public final ConstraintLayout reattempModeHelp;

  @NonNull
  public final ConstraintLayout reattemptModeLayout;

  @NonNull
  public final ConstraintLayout solution;

  @NonNull
  public final LinearLayoutCompat sumray;

  @NonNull
  public final TextView toperTime;

  @NonNull
  public final TextView topperName;

  @NonNull
  public final Button viewSolutionButton;

  @NonNull
  public final TextView yourCurrentStatus;

  @NonNull
  public final TextView yourCurrentStatusTittle;

  @NonNull
  public final TextView yourCurrentTime;

  @NonNull
  public final TextView yourCurrentTimeTittle;

  @NonNull
  public final TextView yourOriginalTime;

  @NonNull
  public final TextView yourOriginalTimeTittle;

  @Bindable
  protected VSQuestionData mTestReattemped;

  /**
   * The subclass passes views from its bindings array in exactly this parameter order; reordering
   * either side would cast the wrong view.
   */
  protected CustomVsTestQuestionNativeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView avgSec, LinearLayoutCompat direction, Button directionButoon, ConstraintLayout directionLayout, LinearLayoutCompat explain, ImageView imgOpt1, ImageView imgOpt2, ImageView imgOpt3, ImageView imgOpt4, ImageView imgOpt5, TextView level, LinearLayoutCompat llOpt1, LinearLayoutCompat llOpt2, LinearLayoutCompat llOpt3, LinearLayoutCompat llOpt4, LinearLayoutCompat llOpt5, LinearLayoutCompat opt1, LinearLayoutCompat opt2, LinearLayoutCompat opt3, LinearLayoutCompat opt4, LinearLayoutCompat opt5, TextView originalStatusTitlle, TextView originalstatus, LinearLayoutCompat question, NestedScrollView questionScrollView, Button reattampButton, ConstraintLayout reattempModeHelp, ConstraintLayout reattemptModeLayout, ConstraintLayout solution, LinearLayoutCompat sumray, TextView toperTime, TextView topperName, Button viewSolutionButton, TextView yourCurrentStatus, TextView yourCurrentStatusTittle, TextView yourCurrentTime, TextView yourCurrentTimeTittle, TextView yourOriginalTime, TextView yourOriginalTimeTittle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avgSec = avgSec;
    this.direction = direction;
    this.directionButoon = directionButoon;
    this.directionLayout = directionLayout;
    this.explain = explain;
    this.imgOpt1 = imgOpt1;
    this.imgOpt2 = imgOpt2;
    this.imgOpt3 = imgOpt3;
    this.imgOpt4 = imgOpt4;
    this.imgOpt5 = imgOpt5;
    this.level = level;
    this.llOpt1 = llOpt1;
    this.llOpt2 = llOpt2;
    this.llOpt3 = llOpt3;
    this.llOpt4 = llOpt4;
    this.llOpt5 = llOpt5;
    this.opt1 = opt1;
    this.opt2 = opt2;
    this.opt3 = opt3;
    this.opt4 = opt4;
    this.opt5 = opt5;
    this.originalStatusTitlle = originalStatusTitlle;
    this.originalstatus = originalstatus;
    this.question = question;
    this.questionScrollView = questionScrollView;
    this.reattampButton = reattampButton;
    this.reattempModeHelp = reattempModeHelp;
    this.reattemptModeLayout = reattemptModeLayout;
    this.solution = solution;
    this.sumray = sumray;
    this.toperTime = toperTime;
    this.topperName = topperName;
    this.viewSolutionButton = viewSolutionButton;
    this.yourCurrentStatus = yourCurrentStatus;
    this.yourCurrentStatusTittle = yourCurrentStatusTittle;
    this.yourCurrentTime = yourCurrentTime;
    this.yourCurrentTimeTittle = yourCurrentTimeTittle;
    this.yourOriginalTime = yourOriginalTime;
    this.yourOriginalTimeTittle = yourOriginalTimeTittle;
  }

  /**
   * Implementations must store the value in mTestReattemped and trigger a rebind for the name text
   * views to update.
   */
  public abstract void setTestReattemped(@Nullable VSQuestionData testReattemped);

  @Nullable
  public VSQuestionData getTestReattemped() {
    return mTestReattemped;
  }

  @NonNull
  public static CustomVsTestQuestionNativeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component and forwards to the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomVsTestQuestionNativeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates custom_vs_test_question_native_item into root when attachToRoot is true, otherwise
    // only uses root for layout params.
    return ViewDataBinding.<CustomVsTestQuestionNativeItemBinding>inflateInternal(inflater, R.layout.custom_vs_test_question_native_item, root, attachToRoot, component);
  }

  @NonNull
  public static CustomVsTestQuestionNativeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomVsTestQuestionNativeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the returned root is detached and has no parent layout params.
    return ViewDataBinding.<CustomVsTestQuestionNativeItemBinding>inflateInternal(inflater, R.layout.custom_vs_test_question_native_item, null, false, component);
  }

  public static CustomVsTestQuestionNativeItemBinding bind(@NonNull View view) {
    // Wraps an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomVsTestQuestionNativeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built; the cast assumes the view came from this
    // layout.
    return (CustomVsTestQuestionNativeItemBinding)bind(component, view, R.layout.custom_vs_test_question_native_item);
  }
}
