/*
 * Abstract binding for custom_question_layout that exposes a single WebView, questionWebView. The
 * layout declares no variables, so callers load content into the WebView themselves. Inflation
 * goes through ViewDataBinding.inflateInternal with this layout id, and bind attaches to an
 * already inflated root. The shorter overloads fill in DataBindingUtil's default component.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import smk.smartkeeda.R;

public abstract class CustomQuestionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final WebView questionWebView;

  /**
   * Receives the WebView already found by the subclass; _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected CustomQuestionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView questionWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionWebView = questionWebView;
  }

  @NonNull
  public static CustomQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's current default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<CustomQuestionLayoutBinding>inflateInternal(inflater, R.layout.custom_question_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and has no parent layout params.
    return ViewDataBinding.<CustomQuestionLayoutBinding>inflateInternal(inflater, R.layout.custom_question_layout, null, false, component);
  }

  public static CustomQuestionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomQuestionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of custom_question_layout, since the layout id picks the binding
    // class that the cast assumes.
    return (CustomQuestionLayoutBinding)bind(component, view, R.layout.custom_question_layout);
  }
}
