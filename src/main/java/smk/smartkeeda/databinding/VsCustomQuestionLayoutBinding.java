/*
 * Declares the views of R.layout.vs_custom_question_layout (a WebView, two buttons and a
 * ConstraintLayout) together with one bindable VSQuestionData variable. The subclass implements
 * setTestReattemped and uses that data to fill views in the layout, while getTestReattemped reads
 * the stored field back. Static inflate and bind overloads without a component add
 * DataBindingUtil's default component and delegate to deprecated overloads that call
 * ViewDataBinding with this layout id.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import smk.smartkeeda.R;
import smk.smartkeeda.ui.testzone.model.solution.VSQuestionData;

public abstract class VsCustomQuestionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final WebView questionWebView;

  @NonNull
  public final Button reattampButton;

  @NonNull
  public final ConstraintLayout reattemptModeLayout;

  @NonNull
  public final Button viewSolutionButton;

  @Bindable
  protected VSQuestionData mTestReattemped;

  /**
   * The four views are supplied by the subclass after it locates them in the inflated hierarchy.
   */
  protected VsCustomQuestionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView questionWebView, Button reattampButton, ConstraintLayout reattemptModeLayout, Button viewSolutionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionWebView = questionWebView;
    this.reattampButton = reattampButton;
    this.reattemptModeLayout = reattemptModeLayout;
    this.viewSolutionButton = viewSolutionButton;
  }

  /**
   * Implementations must store the value in mTestReattemped and schedule a rebind for the views
   * that depend on it.
   */
  public abstract void setTestReattemped(@Nullable VSQuestionData testReattemped);

  @Nullable
  public VSQuestionData getTestReattemped() {
    return mTestReattemped;
  }

  @NonNull
  public static VsCustomQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. root supplies layout parameters and becomes the parent when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VsCustomQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding subclass inflateInternal constructs.
    return ViewDataBinding.<VsCustomQuestionLayoutBinding>inflateInternal(inflater, R.layout.vs_custom_question_layout, root, attachToRoot, component);
  }

  @NonNull
  public static VsCustomQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VsCustomQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached.
    return ViewDataBinding.<VsCustomQuestionLayoutBinding>inflateInternal(inflater, R.layout.vs_custom_question_layout, null, false, component);
  }

  public static VsCustomQuestionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VsCustomQuestionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of this layout for the cast to succeed.
    return (VsCustomQuestionLayoutBinding)bind(component, view, R.layout.vs_custom_question_layout);
  }
}
