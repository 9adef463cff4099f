/*
 * Exposes the test-zone bookmarked-question layout's constraint layout and WebView, and holds the
 * TestZoneBookMarkList value that the layout displays. Static factories inflate
 * custom_bookmark_test_zone_question_layout or bind to a view inflated from it. The value is kept
 * in mBookMarkedQuestion: the subclass's setBookMarkedQuestion stores it and schedules a rebind,
 * and getBookMarkedQuestion returns it.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import smk.smartkeeda.R;
import smk.smartkeeda.ui.bookmark.model.TestZoneBookMarkList;

public abstract class CustomBookmarkTestZoneQuestionLayoutBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor. The binding writes nothing to this view.
   */
  @NonNull
  public final ConstraintLayout bookmarkQuestionLayout;

  /**
   * The binding never loads content into this WebView, so the calling code must supply it.
   */
  @NonNull
  public final WebView testWebView;

  /**
   * Its type is TestZoneBookMarkList, although it shares the name and BR id bookMarkedQuestion
   * with the other bookmark layout. A value of the other class will not fit here.
   */
  @Bindable
  protected TestZoneBookMarkList mBookMarkedQuestion;

  protected CustomBookmarkTestZoneQuestionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout bookmarkQuestionLayout, WebView testWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookmarkQuestionLayout = bookmarkQuestionLayout;
    this.testWebView = testWebView;
  }

  /**
   * The implementation also raises a dirty bit and requests a rebind, so go through this method
   * rather than the field.
   */
  public abstract void setBookMarkedQuestion(@Nullable TestZoneBookMarkList bookMarkedQuestion);

  @Nullable
  public TestZoneBookMarkList getBookMarkedQuestion() {
    // Null until the setter has been called.
    return mBookMarkedQuestion;
  }

  @NonNull
  public static CustomBookmarkTestZoneQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the library's default component when none is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomBookmarkTestZoneQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters to the inflated view.
    return ViewDataBinding.<CustomBookmarkTestZoneQuestionLayoutBinding>inflateInternal(inflater, R.layout.custom_bookmark_test_zone_question_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomBookmarkTestZoneQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the root view later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomBookmarkTestZoneQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CustomBookmarkTestZoneQuestionLayoutBinding>inflateInternal(inflater, R.layout.custom_bookmark_test_zone_question_layout, null, false, component);
  }

  public static CustomBookmarkTestZoneQuestionLayoutBinding bind(@NonNull View view) {
    // Attaches a binding to a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomBookmarkTestZoneQuestionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from custom_bookmark_test_zone_question_layout.
    return (CustomBookmarkTestZoneQuestionLayoutBinding)bind(component, view, R.layout.custom_bookmark_test_zone_question_layout);
  }
}
