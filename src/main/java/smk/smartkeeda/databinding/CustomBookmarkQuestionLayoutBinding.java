/*
 * Exposes the bookmarked-question layout's constraint layout and its two WebViews, and holds the
 * BookMarksQuestion that the layout displays. Static factories inflate
 * custom_bookmark_question_layout or bind to a view inflated from it. The question lives in
 * mBookMarkedQuestion: the subclass's setBookMarkedQuestion writes it and schedules a rebind, and
 * getBookMarkedQuestion reads it back.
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
import smk.smartkeeda.ui.bookmark.model.BookMarksQuestion;

public abstract class CustomBookmarkQuestionLayoutBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and marked non-null.
   */
  @NonNull
  public final ConstraintLayout bookmarkQuestionLayout;

  /**
   * quizWebView and webView are two separate WebViews with different ids. The binding loads
   * nothing into either, so the calling code supplies their content.
   */
  @NonNull
  public final WebView quizWebView;

  @NonNull
  public final WebView webView;

  @Bindable
  protected BookMarksQuestion mBookMarkedQuestion;

  protected CustomBookmarkQuestionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout bookmarkQuestionLayout, WebView quizWebView, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookmarkQuestionLayout = bookmarkQuestionLayout;
    this.quizWebView = quizWebView;
    this.webView = webView;
  }

  /**
   * The implementation also flags the binding dirty and schedules a rebind, which a plain field
   * write would not do.
   */
  public abstract void setBookMarkedQuestion(@Nullable BookMarksQuestion bookMarkedQuestion);

  @Nullable
  public BookMarksQuestion getBookMarkedQuestion() {
    // Returns the last value passed to the setter, or null before any call.
    return mBookMarkedQuestion;
  }

  @NonNull
  public static CustomBookmarkQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomBookmarkQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters, and the caller adds the root
    // view itself.
    return ViewDataBinding.<CustomBookmarkQuestionLayoutBinding>inflateInternal(inflater, R.layout.custom_bookmark_question_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomBookmarkQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent at all.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomBookmarkQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CustomBookmarkQuestionLayoutBinding>inflateInternal(inflater, R.layout.custom_bookmark_question_layout, null, false, component);
  }

  public static CustomBookmarkQuestionLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, without inflating it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomBookmarkQuestionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from custom_bookmark_question_layout.
    return (CustomBookmarkQuestionLayoutBinding)bind(component, view, R.layout.custom_bookmark_question_layout);
  }
}
