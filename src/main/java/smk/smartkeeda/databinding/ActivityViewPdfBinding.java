/*
 * Gives typed access to the PDF-viewing layout, with its PDFView and a share FloatingActionButton
 * held in final fields that the subclass constructor fills. Each inflate and bind overload hands
 * off to ViewDataBinding with the layout id activity_view_pdf. The component-less overloads supply
 * DataBindingUtil's default component before reaching the deprecated variants.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import smk.smartkeeda.R;

public abstract class ActivityViewPdfBinding extends ViewDataBinding {
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final FloatingActionButton shareFab;

  /**
   * The subclass calls this with pdfView first and shareFab second, after locating both in the
   * inflated tree.
   */
  protected ActivityViewPdfBinding(Object _bindingComponent, View _root, int _localFieldCount, PDFView pdfView, FloatingActionButton shareFab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pdfView = pdfView;
    this.shareFab = shareFab;
  }

  /**
   * When attachToRoot is false, the parent only provides layout parameters.
   */
  @NonNull
  public static ActivityViewPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityViewPdfBinding>inflateInternal(inflater, R.layout.activity_view_pdf, root, attachToRoot, component);
  }

  /**
   * Equivalent to inflating with a null parent and attachToRoot false.
   */
  @NonNull
  public static ActivityViewPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityViewPdfBinding>inflateInternal(inflater, R.layout.activity_view_pdf, null, false, component);
  }

  /**
   * The view must be the root of an activity_view_pdf layout, because the base bind's result is
   * cast to this type.
   */
  public static ActivityViewPdfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityViewPdfBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityViewPdfBinding)bind(component, view, R.layout.activity_view_pdf);
  }
}
