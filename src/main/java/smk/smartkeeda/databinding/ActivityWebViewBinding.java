/*
 * Holds typed references to the views of the web-view activity layout and provides static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory ends in the library's inflateInternal or bind with R.layout.activity_web_view. The
 * concrete subclass fills the five final fields through the protected constructor.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import smk.smartkeeda.R;

public abstract class ActivityWebViewBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and marked non-null, so callers can use it
   * right after inflate or bind returns.
   */
  @NonNull
  public final RelativeLayout mainAdChildLayout;

  @NonNull
  public final RelativeLayout mainBrowserLayout;

  @NonNull
  public final CircularProgressIndicator progressBar;

  /**
   * webViewLayout and webview are two distinct WebViews with different ids, so code must pick the
   * one it means.
   */
  @NonNull
  public final WebView webViewLayout;

  @NonNull
  public final WebView webview;

  /**
   * _localFieldCount is how many observable fields the binding watches; the subclass passes 0.
   */
  protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout mainAdChildLayout, RelativeLayout mainBrowserLayout, CircularProgressIndicator progressBar, WebView webViewLayout, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainAdChildLayout = mainAdChildLayout;
    this.mainBrowserLayout = mainBrowserLayout;
    this.progressBar = progressBar;
    this.webViewLayout = webViewLayout;
    this.webview = webview;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the library's default component, so callers without one get the app-wide setting.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the caller adds the
    // returned binding's root view itself.
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the deprecated overload with no parent, so the new view is neither attached
    // nor given container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, null, false, component);
  }

  /**
   * For a view inflated elsewhere, this attaches a binding instead of inflating a second copy.
   */
  public static ActivityWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_web_view.
    return (ActivityWebViewBinding)bind(component, view, R.layout.activity_web_view);
  }
}
