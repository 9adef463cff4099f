/*
 * Exposes the all-quizzes layout's quiz image view and holds the AllQuizzes value that the layout
 * shows. Static factories inflate custom_all_quiz_layout or bind to an existing view. The value
 * lives in mAllQuizzes: the subclass's setAllQuizzes stores it and schedules a rebind, and
 * getAllQuizzes reads it back.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import smk.smartkeeda.R;
import smk.smartkeeda.ui.quiz.model.main.AllQuizzes;

public abstract class CustomAllQuizLayoutBinding extends ViewDataBinding {
  /**
   * Set once by the constructor. The image is never written by the binding, so the calling code
   * has to fill it.
   */
  @NonNull
  public final ImageView quizImageView;

  @Bindable
  protected AllQuizzes mAllQuizzes;

  protected CustomAllQuizLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView quizImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quizImageView = quizImageView;
  }

  /**
   * The implementation also marks the binding dirty, so set the value through this method rather
   * than through the field.
   */
  public abstract void setAllQuizzes(@Nullable AllQuizzes allQuizzes);

  @Nullable
  public AllQuizzes getAllQuizzes() {
    return mAllQuizzes;
  }

  @NonNull
  public static CustomAllQuizLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the library's default component when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomAllQuizLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters to the inflated view.
    return ViewDataBinding.<CustomAllQuizLayoutBinding>inflateInternal(inflater, R.layout.custom_all_quiz_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomAllQuizLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the root view later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomAllQuizLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CustomAllQuizLayoutBinding>inflateInternal(inflater, R.layout.custom_all_quiz_layout, null, false, component);
  }

  public static CustomAllQuizLayoutBinding bind(@NonNull View view) {
    // Attaches a binding to a view inflated earlier from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomAllQuizLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from custom_all_quiz_layout.
    return (CustomAllQuizLayoutBinding)bind(component, view, R.layout.custom_all_quiz_layout);
  }
}
