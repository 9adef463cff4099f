/*
 * Gives typed access to the views of the fragment_pdf_list layout: an included no-internet
 * binding, two ConstraintLayout panes, a RecyclerView and a circular progress indicator. Callers
 * get an instance in one of two ways: the inflate overloads build a new view tree, and bind wraps
 * a view already inflated from that layout. Both paths end in a ViewDataBinding helper that
 * creates the concrete subclass. Each view field is final and set once by the constructor, so the
 * references stay fixed for the binding's life.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import smk.smartkeeda.R;

public abstract class FragmentPdfListBinding extends ViewDataBinding {
  /**
   * Holds a binding for the included layout rather than a plain View, so the views inside the
   * include are reached through that object's own fields.
   */
  @NonNull
  public final LayoutNoInternetBinding noInternetLayout;

  @NonNull
  public final ConstraintLayout noPdfsLayout;

  @NonNull
  public final ConstraintLayout pdfListLayout;

  @NonNull
  public final RecyclerView pdfRecyclerView;

  @NonNull
  public final CircularProgressIndicator progressBar;

  /**
   * Only subclasses call this, passing views already located in the inflated tree;
   * _localFieldCount tells the base class how many observable slots to reserve.
   */
  protected FragmentPdfListBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutNoInternetBinding noInternetLayout, ConstraintLayout noPdfsLayout, ConstraintLayout pdfListLayout, RecyclerView pdfRecyclerView, CircularProgressIndicator progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noInternetLayout = noInternetLayout;
    this.noPdfsLayout = noPdfsLayout;
    this.pdfListLayout = pdfListLayout;
    this.pdfRecyclerView = pdfRecyclerView;
    this.progressBar = progressBar;
  }

  @NonNull
  public static FragmentPdfListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default component, which stays null unless one was registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPdfListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: with true the new tree is added to root, with
    // false root only supplies layout parameters and may be null.
    return ViewDataBinding.<FragmentPdfListBinding>inflateInternal(inflater, R.layout.fragment_pdf_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPdfListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPdfListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false means the returned root view is attached nowhere and gets no parent
    // layout parameters.
    return ViewDataBinding.<FragmentPdfListBinding>inflateInternal(inflater, R.layout.fragment_pdf_list, null, false, component);
  }

  public static FragmentPdfListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPdfListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_pdf_list tree, and the layout id lets the base
    // helper choose the matching binding class.
    return (FragmentPdfListBinding)bind(component, view, R.layout.fragment_pdf_list);
  }
}
