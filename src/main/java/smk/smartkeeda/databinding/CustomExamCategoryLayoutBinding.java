/*
 * Declares the typed binding for one exam category row. It exposes the question container and
 * quizImageView by reference, holds the ExamCategory being shown, and offers static factories that
 * inflate custom_exam_category_layout or bind a view that already exists. The shorter factory
 * overloads use DataBindingUtil's default component. Setting the category is abstract, so the
 * subclass both stores the category and refreshes the row's text.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import smk.smartkeeda.R;
import smk.smartkeeda.domain.entities.ExamCategory;

public abstract class CustomExamCategoryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout question;

  @NonNull
  public final ImageView quizImageView;

  @Bindable
  protected ExamCategory mExamCategory;

  protected CustomExamCategoryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout question, ImageView quizImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.question = question;
    this.quizImageView = quizImageView;
  }

  public abstract void setExamCategory(@Nullable ExamCategory examCategory);

  @Nullable
  public ExamCategory getExamCategory() {
    return mExamCategory;
  }

  @NonNull
  public static CustomExamCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with the default component. If attachToRoot is true,
    // root must not be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomExamCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates custom_exam_category_layout and returns the binding created for
    // that layout.
    return ViewDataBinding.<CustomExamCategoryLayoutBinding>inflateInternal(inflater, R.layout.custom_exam_category_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomExamCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomExamCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the returned view is unattached and its layout params are not
    // resolved against a container.
    return ViewDataBinding.<CustomExamCategoryLayoutBinding>inflateInternal(inflater, R.layout.custom_exam_category_layout, null, false, component);
  }

  public static CustomExamCategoryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomExamCategoryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of custom_exam_category_layout, because the binding is looked up
    // by that layout id before the cast.
    return (CustomExamCategoryLayoutBinding)bind(component, view, R.layout.custom_exam_category_layout);
  }
}
