/*
 * Declares the binding for the speed summary layout as a set of final view fields that callers
 * read directly; the class holds no bindable variables. Each of the four quarters follows one
 * pattern: an expand ConstraintLayout with its ImageView, a time ConstraintLayout with its
 * TextView, and four included child bindings, two of CustomSpeedQuarterDetailLayoutBinding and two
 * of CustomSpeedQuarterTopicsTochedLayoutBinding. The constructor stores each argument in the
 * field of the same name, and the subclass supplies those arguments from its bindings array.
 * Static inflate and bind methods create or attach instances, and the non-deprecated overloads
 * pass DataBindingUtil's default component.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

import smk.smartkeeda.R;

/**
 * The implementing subclass fills every field in its constructor. Callers obtain instances through
 * the static inflate and bind methods rather than by constructing the class.
 */
public abstract class CustomSpeedSummaryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView chip1;

  @NonNull
  public final TextView chip2;

  /**
   * Each quarter's expand ConstraintLayout is paired by name with an ImageView; neither is bound
   * to data here.
   */
  @NonNull
  public final ConstraintLayout firstQuaterExpand;

  @NonNull
  public final ImageView firstQuaterExpandImage;

  /**
   * Included child bindings are typed to their own abstract classes, so callers can set a
   * SpeedQuarterDetail on each one without going through this binding.
   */
  @NonNull
  public final CustomSpeedQuarterDetailLayoutBinding firstTopperQuarterLayout;

  /**
   * Topics children share the SpeedQuarterDetail type with the detail children, but they show the
   * label in a different layout.
   */
  @NonNull
  public final CustomSpeedQuarterTopicsTochedLayoutBinding firstTopperTopicsQuarterLayout;

  @NonNull
  public final CustomSpeedQuarterDetailLayoutBinding firstYouQuarterLayout;

  @NonNull
  public final CustomSpeedQuarterTopicsTochedLayoutBinding firstYouTopicsQuarterLayout;

  @NonNull
  public final ConstraintLayout fourthQuaterExpand;

  @NonNull
  public final ImageView fourthQuaterExpandImage;

  @NonNull
  public final CustomSpeedQuarterDetailLayoutBinding fourthTopperQuarterLayout;

  @NonNull
  public final CustomSpeedQuarterTopicsTochedLayoutBinding fourthTopperTopicsQuarterLayout;

  @NonNull
  public final CustomSpeedQuarterDetailLayoutBinding fourthYouQuarterLayout;

  @NonNull
  public final CustomSpeedQuarterTopicsTochedLayoutBinding fourthYouTopicsQuarterLayout;

  /**
   * The only ChipGroup field; nothing in this binding adds chips to it.
   */
  @NonNull
  public final ChipGroup quizCategorySelectLayout;

  @NonNull
  public final ConstraintLayout secondQuaterExpand;

  @NonNull
  public final ImageView secondQuaterExpandImage;

  @NonNull
  public final CustomSpeedQuarterDetailLayoutBinding secondTopperQuarterLayout;

  @NonNull
  public final CustomSpeedQuarterTopicsTochedLayoutBinding secondTopperTopicsQuarterLayout;

  @NonNull
  public final CustomSpeedQuarterDetailLayoutBinding secondYouQuarterLayout;

  @NonNull
  public final CustomSpeedQuarterTopicsTochedLayoutBinding secondYouTopicsQuarterLayout;

  @NonNull
  public final NestedScrollView speedSummaryItemLayout;

  @NonNull
  public final ConstraintLayout thirdQuaterExpand;

  @NonNull
  public final ImageView thirdQuaterExpandImage;

  @NonNull
  public final CustomSpeedQuarterDetailLayoutBinding thirdTopperQuarterLayout;

  @NonNull
  public final CustomSpeedQuarterTopicsTochedLayoutBinding thirdTopperTopicsQuarterLayout;

  @NonNull
  public final CustomSpeedQuarterDetailLayoutBinding thirdYouQuarterLayout;

  @NonNull
  public final CustomSpeedQuarterTopicsTochedLayoutBinding thirdYouTopicsQuarterLayout;

  /**
   * In the subclass, each time layout is the container whose includes fill the four child bindings
   * of the matching quarter, and its TextView takes the next slot in the bindings array.
   */
  @NonNull
  public final ConstraintLayout timeFirstQuarterLayout;

  @NonNull
  public final TextView timeFirstQuarterText;

  @NonNull
  public final ConstraintLayout timeFourthQuarterLayout;

  @NonNull
  public final TextView timeFourthQuarterText;

  @NonNull
  public final ConstraintLayout timeSecondQuarterLayout;

  @NonNull
  public final TextView timeSecondQuarterText;

  @NonNull
  public final ConstraintLayout timeThirdQuarterLayout;

  @NonNull
  public final TextView timeThirdQuarterText;

  /**
   * Arguments arrive in alphabetical field order, not in layout order. The subclass must pass them
   * in exactly this order, because many of them share a type and a swap would not be caught at
   * compile time.
   */
  protected CustomSpeedSummaryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView chip1, TextView chip2, ConstraintLayout firstQuaterExpand, ImageView firstQuaterExpandImage, CustomSpeedQuarterDetailLayoutBinding firstTopperQuarterLayout, CustomSpeedQuarterTopicsTochedLayoutBinding firstTopperTopicsQuarterLayout, CustomSpeedQuarterDetailLayoutBinding firstYouQuarterLayout, CustomSpeedQuarterTopicsTochedLayoutBinding firstYouTopicsQuarterLayout, ConstraintLayout fourthQuaterExpand, ImageView fourthQuaterExpandImage, CustomSpeedQuarterDetailLayoutBinding fourthTopperQuarterLayout, CustomSpeedQuarterTopicsTochedLayoutBinding fourthTopperTopicsQuarterLayout, CustomSpeedQuarterDetailLayoutBinding fourthYouQuarterLayout, CustomSpeedQuarterTopicsTochedLayoutBinding fourthYouTopicsQuarterLayout, ChipGroup quizCategorySelectLayout, ConstraintLayout secondQuaterExpand, ImageView secondQuaterExpandImage, CustomSpeedQuarterDetailLayoutBinding secondTopperQuarterLayout, CustomSpeedQuarterTopicsTochedLayoutBinding secondTopperTopicsQuarterLayout, CustomSpeedQuarterDetailLayoutBinding secondYouQuarterLayout, CustomSpeedQuarterTopicsTochedLayoutBinding secondYouTopicsQuarterLayout, NestedScrollView speedSummaryItemLayout, ConstraintLayout thirdQuaterExpand, ImageView thirdQuaterExpandImage, CustomSpeedQuarterDetailLayoutBinding thirdTopperQuarterLayout, CustomSpeedQuarterTopicsTochedLayoutBinding thirdTopperTopicsQuarterLayout, CustomSpeedQuarterDetailLayoutBinding thirdYouQuarterLayout, CustomSpeedQuarterTopicsTochedLayoutBinding thirdYouTopicsQuarterLayout, ConstraintLayout timeFirstQuarterLayout, TextView timeFirstQuarterText, ConstraintLayout timeFourthQuarterLayout, TextView timeFourthQuarterText, ConstraintLayout timeSecondQuarterLayout, TextView timeSecondQuarterText, ConstraintLayout timeThirdQuarterLayout, TextView timeThirdQuarterText) {
    // _localFieldCount is the number of observed slots the parent class sets up; the subclass
    // passes 16, one for each included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.chip1 = chip1;
    this.chip2 = chip2;
    this.firstQuaterExpand = firstQuaterExpand;
    this.firstQuaterExpandImage = firstQuaterExpandImage;
    this.firstTopperQuarterLayout = firstTopperQuarterLayout;
    this.firstTopperTopicsQuarterLayout = firstTopperTopicsQuarterLayout;
    this.firstYouQuarterLayout = firstYouQuarterLayout;
    this.firstYouTopicsQuarterLayout = firstYouTopicsQuarterLayout;
    this.fourthQuaterExpand = fourthQuaterExpand;
    this.fourthQuaterExpandImage = fourthQuaterExpandImage;
    this.fourthTopperQuarterLayout = fourthTopperQuarterLayout;
    this.fourthTopperTopicsQuarterLayout = fourthTopperTopicsQuarterLayout;
    this.fourthYouQuarterLayout = fourthYouQuarterLayout;
    this.fourthYouTopicsQuarterLayout = fourthYouTopicsQuarterLayout;
    this.quizCategorySelectLayout = quizCategorySelectLayout;
    this.secondQuaterExpand = secondQuaterExpand;
    this.secondQuaterExpandImage = secondQuaterExpandImage;
    this.secondTopperQuarterLayout = secondTopperQuarterLayout;
    this.secondTopperTopicsQuarterLayout = secondTopperTopicsQuarterLayout;
    this.secondYouQuarterLayout = secondYouQuarterLayout;
    this.secondYouTopicsQuarterLayout = secondYouTopicsQuarterLayout;
    this.speedSummaryItemLayout = speedSummaryItemLayout;
    this.thirdQuaterExpand = thirdQuaterExpand;
    this.thirdQuaterExpandImage = thirdQuaterExpandImage;
    this.thirdTopperQuarterLayout = thirdTopperQuarterLayout;
    this.thirdTopperTopicsQuarterLayout = thirdTopperTopicsQuarterLayout;
    this.thirdYouQuarterLayout = thirdYouQuarterLayout;
    this.thirdYouTopicsQuarterLayout = thirdYouTopicsQuarterLayout;
    this.timeFirstQuarterLayout = timeFirstQuarterLayout;
    this.timeFirstQuarterText = timeFirstQuarterText;
    this.timeFourthQuarterLayout = timeFourthQuarterLayout;
    this.timeFourthQuarterText = timeFourthQuarterText;
    this.timeSecondQuarterLayout = timeSecondQuarterLayout;
    this.timeSecondQuarterText = timeSecondQuarterText;
    this.timeThirdQuarterLayout = timeThirdQuarterLayout;
    this.timeThirdQuarterText = timeThirdQuarterText;
  }

  @NonNull
  public static CustomSpeedSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSpeedSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout; when attachToRoot is false, a non-null root still supplies layout
    // parameters.
    return ViewDataBinding.<CustomSpeedSummaryLayoutBinding>inflateInternal(inflater, R.layout.custom_speed_summary_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomSpeedSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSpeedSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root view has no parent either.
    return ViewDataBinding.<CustomSpeedSummaryLayoutBinding>inflateInternal(inflater, R.layout.custom_speed_summary_layout, null, false, component);
  }

  public static CustomSpeedSummaryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomSpeedSummaryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view tree already inflated from this layout and casts the result to this type.
    return (CustomSpeedSummaryLayoutBinding)bind(component, view, R.layout.custom_speed_summary_layout);
  }
}
