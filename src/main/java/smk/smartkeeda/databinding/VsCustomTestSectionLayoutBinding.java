/*
 * Declares the views of R.layout.vs_custom_test_section_layout, mostly TextViews plus a
 * RecyclerView and two containers, and a bindable VSTestSection variable. The subclass locates the
 * views, passes them to the constructor and implements setTestSummary to store the section and
 * schedule a rebind, while getTestSummary reads the stored value. The factory overloads without a
 * component add DataBindingUtil's default component and delegate to deprecated overloads. Those
 * overloads call ViewDataBinding's inflateInternal or bind with this layout id and cast the
 * result.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import smk.smartkeeda.R;
import smk.smartkeeda.ui.testzone.model.solution.VSTestSection;

public abstract class VsCustomTestSectionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView attemptedText;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final TextView categoryNameText;

  @NonNull
  public final RecyclerView questionsGroup;

  @NonNull
  public final TextView skipped;

  @NonNull
  public final ConstraintLayout testSectionLayout;

  @NonNull
  public final TextView totalTimeText;

  @NonNull
  public final TextView unattemptedText;

  @NonNull
  public final TextView unseenText;

  @Bindable
  protected VSTestSection mTestSummary;

  /**
   * All nine views arrive from the subclass in the order of this parameter list. A subclass
   * passing them in another order would put views into the wrong fields.
   */
  protected VsCustomTestSectionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView attemptedText, LinearLayout categoryLayout, TextView categoryNameText, RecyclerView questionsGroup, TextView skipped, ConstraintLayout testSectionLayout, TextView totalTimeText, TextView unattemptedText, TextView unseenText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attemptedText = attemptedText;
    this.categoryLayout = categoryLayout;
    this.categoryNameText = categoryNameText;
    this.questionsGroup = questionsGroup;
    this.skipped = skipped;
    this.testSectionLayout = testSectionLayout;
    this.totalTimeText = totalTimeText;
    this.unattemptedText = unattemptedText;
    this.unseenText = unseenText;
  }

  /**
   * An implementation has to assign mTestSummary, because getTestSummary reads only that field.
   */
  public abstract void setTestSummary(@Nullable VSTestSection testSummary);

  @Nullable
  public VSTestSection getTestSummary() {
    return mTestSummary;
  }

  @NonNull
  public static VsCustomTestSectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component. root provides layout parameters and becomes the parent when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VsCustomTestSectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here selects the binding subclass that inflateInternal creates.
    return ViewDataBinding.<VsCustomTestSectionLayoutBinding>inflateInternal(inflater, R.layout.vs_custom_test_section_layout, root, attachToRoot, component);
  }

  @NonNull
  public static VsCustomTestSectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VsCustomTestSectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the root starts detached.
    return ViewDataBinding.<VsCustomTestSectionLayoutBinding>inflateInternal(inflater, R.layout.vs_custom_test_section_layout, null, false, component);
  }

  public static VsCustomTestSectionLayoutBinding bind(@NonNull View view) {
    // Delegates to the deprecated bind overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VsCustomTestSectionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, because the layout id decides which binding class
    // the cast receives.
    return (VsCustomTestSectionLayoutBinding)bind(component, view, R.layout.vs_custom_test_section_layout);
  }
}
