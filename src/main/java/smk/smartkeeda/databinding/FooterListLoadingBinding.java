/*
 * Exposes three views of the footer_list_loading layout as public final fields: endText, a
 * Material CircularProgressIndicator and retryButton, and gives inflate and bind entry points
 * returning this type. The constructor assigns each field once from views a subclass supplies, so
 * callers can show or hide them directly. Overloads without a component argument add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which inflate through
 * inflateInternal with R.layout.footer_list_loading or wrap an existing view through bind.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import smk.smartkeeda.R;

public abstract class FooterListLoadingBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so it refers to the same TextView for the
   * binding's life.
   */
  @NonNull
  public final TextView endText;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final Button retryButton;

  /**
   * endText, progressIndicator and retryButton are matched by position; the three differing types
   * make a swapped call fail to compile.
   */
  protected FooterListLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView endText, CircularProgressIndicator progressIndicator, Button retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endText = endText;
    this.progressIndicator = progressIndicator;
    this.retryButton = retryButton;
  }

  @NonNull
  public static FooterListLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component fills a @Nullable parameter, so it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FooterListLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FooterListLoadingBinding>inflateInternal(inflater, R.layout.footer_list_loading, root, attachToRoot, component);
  }

  @NonNull
  public static FooterListLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FooterListLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false give a detached root that the caller must add to a
    // container.
    return ViewDataBinding.<FooterListLoadingBinding>inflateInternal(inflater, R.layout.footer_list_loading, null, false, component);
  }

  public static FooterListLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FooterListLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated footer_list_loading layout.
    return (FooterListLoadingBinding)bind(component, view, R.layout.footer_list_loading);
  }
}
