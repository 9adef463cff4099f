/*
 * Declares the typed binding for the exam row layout. It carries a single bindable Exam and no
 * view references, because the layout has no ids that are exposed. Static methods inflate
 * custom_exam_layout or bind a view that already exists, and the short overloads fall back to the
 * default binding component. setExam is abstract, so storing the exam and refreshing the view are
 * done by the subclass.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import smk.smartkeeda.R;
import smk.smartkeeda.ui.testzone.model.exams.Exam;

public abstract class CustomExamLayoutBinding extends ViewDataBinding {
  @Bindable
  protected Exam mExam;

  /**
   * The layout has no views with ids, so only the base constructor's arguments are passed on.
   */
  protected CustomExamLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setExam(@Nullable Exam exam);

  @Nullable
  public Exam getExam() {
    // Returns null until setExam has stored an exam.
    return mExam;
  }

  @NonNull
  public static CustomExamLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root, so root must not be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomExamLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomExamLayoutBinding>inflateInternal(inflater, R.layout.custom_exam_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomExamLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomExamLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the returned view is not attached anywhere.
    return ViewDataBinding.<CustomExamLayoutBinding>inflateInternal(inflater, R.layout.custom_exam_layout, null, false, component);
  }

  public static CustomExamLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomExamLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by the custom_exam_layout id, so view must be the root of that
    // layout for the cast to hold.
    return (CustomExamLayoutBinding)bind(component, view, R.layout.custom_exam_layout);
  }
}
