/*
 * Declares the typed handle for the bookmarked-questions list: eight final fields for its action
 * card, buttons, recycler, layout, progress indicator and title, set once by a subclass
 * constructor. The inflate methods build it from R.layout.fragment_book_marks_question, and bind
 * wraps an inflated view. The overloads without a component pass DataBindingUtil's default
 * component.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import smk.smartkeeda.R;

public abstract class FragmentBookMarksQuestionBinding extends ViewDataBinding {
  /**
   * A Material card view; its contents are not exposed as separate fields.
   */
  @NonNull
  public final MaterialCardView actionCard;

  @NonNull
  public final Button backButton;

  /**
   * The list itself; its adapter and layout manager are set by the caller.
   */
  @NonNull
  public final RecyclerView bookMarksQuestionRecycler;

  @NonNull
  public final ConstraintLayout bookmarkQuestionLayout;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters follow field-name order. Three are Buttons, so swapping two of them still compiles
   * but mixes up back, cancel and delete.
   */
  protected FragmentBookMarksQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView actionCard, Button backButton, RecyclerView bookMarksQuestionRecycler, ConstraintLayout bookmarkQuestionLayout, Button cancelButton, Button deleteButton, CircularProgressIndicator progressIndicator, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionCard = actionCard;
    this.backButton = backButton;
    this.bookMarksQuestionRecycler = bookMarksQuestionRecycler;
    this.bookmarkQuestionLayout = bookmarkQuestionLayout;
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
    this.progressIndicator = progressIndicator;
    this.titleText = titleText;
  }

  @NonNull
  public static FragmentBookMarksQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookMarksQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout id through the base class; a null component is allowed.
    return ViewDataBinding.<FragmentBookMarksQuestionBinding>inflateInternal(inflater, R.layout.fragment_book_marks_question, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookMarksQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookMarksQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root view.
    return ViewDataBinding.<FragmentBookMarksQuestionBinding>inflateInternal(inflater, R.layout.fragment_book_marks_question, null, false, component);
  }

  public static FragmentBookMarksQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookMarksQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of fragment_book_marks_question.
    return (FragmentBookMarksQuestionBinding)bind(component, view, R.layout.fragment_book_marks_question);
  }
}
