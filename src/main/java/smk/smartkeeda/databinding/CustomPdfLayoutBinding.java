/*
 * Typed holder for the custom_pdf_layout layout. It exposes the PDF icon, its name label, a
 * download button, a completed-download image and a circular progress indicator, plus one Pdf
 * variable whose rendering is left to a subclass. Instances come from the inflate overloads, which
 * build a new view tree, or from bind, which wraps an existing one. Overloads without a component
 * argument forward with DataBindingUtil's default component.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import smk.smartkeeda.R;
import smk.smartkeeda.ui.bookmark.model.Pdf;

public abstract class CustomPdfLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView downloadCompletedImageView;

  /**
   * No click handling is set in this class, so callers attach their own listener to this
   * ImageButton.
   */
  @NonNull
  public final ImageButton downloadImageButton;

  @NonNull
  public final ImageView pdfImageView;

  @NonNull
  public final ConstraintLayout pdfListItemLayout;

  @NonNull
  public final TextView pdfNameLabel;

  /**
   * Material CircularProgressIndicator, so callers can use its progress and indeterminate methods
   * directly.
   */
  @NonNull
  public final CircularProgressIndicator progressBar;

  /**
   * The Pdf shown by this item. It is null until setPdf is called, and getPdf returns it
   * unchanged.
   */
  @Bindable
  protected Pdf mPdf;

  protected CustomPdfLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView downloadCompletedImageView, ImageButton downloadImageButton, ImageView pdfImageView, ConstraintLayout pdfListItemLayout, TextView pdfNameLabel, CircularProgressIndicator progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadCompletedImageView = downloadCompletedImageView;
    this.downloadImageButton = downloadImageButton;
    this.pdfImageView = pdfImageView;
    this.pdfListItemLayout = pdfListItemLayout;
    this.pdfNameLabel = pdfNameLabel;
    this.progressBar = progressBar;
  }

  /**
   * Implementations store the value and schedule a rebind. The views update on the next binding
   * pass.
   */
  public abstract void setPdf(@Nullable Pdf pdf);

  @Nullable
  public Pdf getPdf() {
    return mPdf;
  }

  @NonNull
  public static CustomPdfLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomPdfLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated item gets parent layout params without being attached,
    // leaving attaching to the container.
    return ViewDataBinding.<CustomPdfLayoutBinding>inflateInternal(inflater, R.layout.custom_pdf_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomPdfLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomPdfLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the item is detached and has no parent layout params.
    return ViewDataBinding.<CustomPdfLayoutBinding>inflateInternal(inflater, R.layout.custom_pdf_layout, null, false, component);
  }

  public static CustomPdfLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomPdfLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the existing binding for the view or creates one, for a view inflated from
    // custom_pdf_layout.
    return (CustomPdfLayoutBinding)bind(component, view, R.layout.custom_pdf_layout);
  }
}
