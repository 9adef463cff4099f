/*
 * Exposes the views of fragment_quiz_await as final, non-null fields: text for the language
 * prompt, start time and user count; containers for the content, the whole screen and the English
 * and Hindi choices; two circular progress spinners; and the nested no-internet binding. A caller
 * obtains an instance through inflate, which creates the tree, or bind, which wraps an existing
 * one. Either way the data binding runtime builds the concrete subclass, which locates each view
 * and passes it into the protected constructor.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import smk.smartkeeda.R;

public abstract class FragmentQuizAwaitBinding extends ViewDataBinding {
  @NonNull
  public final TextView chooseQuizLanguage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout englishLayout;

  @NonNull
  public final ConstraintLayout hindiLayout;

  /**
   * A binding object for the included layout, so its views are reached through it rather than
   * directly.
   */
  @NonNull
  public final LayoutNoInternetBinding noInternetLayout;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final ConstraintLayout quizAwaitLayout;

  @NonNull
  public final TextView quizStartTimeText;

  /**
   * A second spinner, separate from progressIndicator; each maps to its own id and slot.
   */
  @NonNull
  public final CircularProgressIndicator topProgressIndicator;

  @NonNull
  public final TextView totalUserCount;

  /**
   * The argument order must match the subclass's casts; the included binding comes fifth here,
   * although it sits in the last array slot.
   */
  protected FragmentQuizAwaitBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView chooseQuizLanguage, ConstraintLayout contentLayout, ConstraintLayout englishLayout, ConstraintLayout hindiLayout, LayoutNoInternetBinding noInternetLayout, CircularProgressIndicator progressIndicator, ConstraintLayout quizAwaitLayout, TextView quizStartTimeText, CircularProgressIndicator topProgressIndicator, TextView totalUserCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseQuizLanguage = chooseQuizLanguage;
    this.contentLayout = contentLayout;
    this.englishLayout = englishLayout;
    this.hindiLayout = hindiLayout;
    this.noInternetLayout = noInternetLayout;
    this.progressIndicator = progressIndicator;
    this.quizAwaitLayout = quizAwaitLayout;
    this.quizStartTimeText = quizStartTimeText;
    this.topProgressIndicator = topProgressIndicator;
    this.totalUserCount = totalUserCount;
  }

  @NonNull
  public static FragmentQuizAwaitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuizAwaitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the tree joins root or only takes layout params from it.
    return ViewDataBinding.<FragmentQuizAwaitBinding>inflateInternal(inflater, R.layout.fragment_quiz_await, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuizAwaitBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuizAwaitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the tree detached, with no parent layout params.
    return ViewDataBinding.<FragmentQuizAwaitBinding>inflateInternal(inflater, R.layout.fragment_quiz_await, null, false, component);
  }

  public static FragmentQuizAwaitBinding bind(@NonNull View view) {
    // Wraps a view tree that has already been inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuizAwaitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of a fragment_quiz_await layout, because lookup is by
    // layout id.
    return (FragmentQuizAwaitBinding)bind(component, view, R.layout.fragment_quiz_await);
  }
}
