/*
 * Gives typed, non-null access to the views of the fragment_terms layout: a NestedScrollView, a
 * ShimmerFrameLayout, a WebView, and the included no-internet layout as a nested binding. inflate
 * and bind pass R.layout.fragment_terms to the ViewDataBinding helpers, which build the concrete
 * subclass and hand the found views to the protected constructor. Overloads without a component
 * use DataBindingUtil's default component.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import smk.smartkeeda.R;

public abstract class FragmentTermsBinding extends ViewDataBinding {
  @NonNull
  public final LayoutNoInternetBinding noInternetLayout;

  @NonNull
  public final NestedScrollView termsScroller;

  @NonNull
  public final ShimmerFrameLayout termsShimmer;

  @NonNull
  public final WebView webView;

  /**
   * Stores views that were already located in the inflated tree; nothing is looked up here.
   */
  protected FragmentTermsBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutNoInternetBinding noInternetLayout, NestedScrollView termsScroller, ShimmerFrameLayout termsShimmer, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noInternetLayout = noInternetLayout;
    this.termsScroller = termsScroller;
    this.termsShimmer = termsShimmer;
    this.webView = webView;
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component is forwarded unchanged to inflateInternal and may be null.
    return ViewDataBinding.<FragmentTermsBinding>inflateInternal(inflater, R.layout.fragment_terms, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentTermsBinding>inflateInternal(inflater, R.layout.fragment_terms, null, false, component);
  }

  public static FragmentTermsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Reuses a view that was already inflated from fragment_terms; the cast assumes that layout.
   */
  @Deprecated
  public static FragmentTermsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTermsBinding)bind(component, view, R.layout.fragment_terms);
  }
}
