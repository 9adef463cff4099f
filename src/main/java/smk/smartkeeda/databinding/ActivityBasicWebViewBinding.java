/*
 * Abstract binding for activity_basic_web_view that exposes three members: a nested
 * LayoutNoInternetBinding for the included no-internet layout, a circular progress indicator and a
 * WebView. The subclass constructor fills these final fields once from the mapped view array. The
 * static inflate and bind overloads create instances, and the shorter ones supply
 * DataBindingUtil's default component.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;

import smk.smartkeeda.R;

public abstract class ActivityBasicWebViewBinding extends ViewDataBinding {
  /**
   * Holds the included layout's own binding rather than a plain View, so that binding's work can
   * be driven through this parent.
   */
  @NonNull
  public final LayoutNoInternetBinding noInternetLayout;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final WebView webView;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 1 so that changes in
   * noInternetLayout can be tracked.
   */
  protected ActivityBasicWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutNoInternetBinding noInternetLayout, CircularProgressIndicator progressIndicator, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noInternetLayout = noInternetLayout;
    this.progressIndicator = progressIndicator;
    this.webView = webView;
  }

  @NonNull
  public static ActivityBasicWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBasicWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBasicWebViewBinding>inflateInternal(inflater, R.layout.activity_basic_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBasicWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBasicWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityBasicWebViewBinding>inflateInternal(inflater, R.layout.activity_basic_web_view, null, false, component);
  }

  public static ActivityBasicWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBasicWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBasicWebViewBinding)bind(component, view, R.layout.activity_basic_web_view);
  }
}
