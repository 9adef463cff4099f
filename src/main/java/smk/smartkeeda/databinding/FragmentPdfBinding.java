/*
 * Abstract binding for the PDF screen layout. Fifteen views are held as public final fields: three
 * Buttons, three ConstraintLayouts, an AppBarLayout, a CollapsingToolbarLayout, a Toolbar, a
 * TabLayout, a ViewPager2, a RecyclerView, a TextInputEditText and two plain Views. The layout has
 * no child bindings or variables, so the class only holds references that the protected
 * constructor sets once. The static inflate and bind overloads all resolve the fragment_pdf
 * resource, using DataBindingUtil's default component unless one is given.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

import smk.smartkeeda.R;

public abstract class FragmentPdfBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final ConstraintLayout noPdfsLayout;

  @NonNull
  public final AppBarLayout pdfAppBar;

  @NonNull
  public final CollapsingToolbarLayout pdfCollapsingToolbar;

  @NonNull
  public final ConstraintLayout pdfLayout;

  @NonNull
  public final RecyclerView pdfRecyclerView;

  @NonNull
  public final TabLayout pdfTabLayout;

  @NonNull
  public final Toolbar pdfToolbar;

  @NonNull
  public final ViewPager2 pdfViewPager;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final TextInputEditText searchEditText;

  @NonNull
  public final ConstraintLayout searchLayout;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View separatorLine;

  @NonNull
  public final View separatorLineRecy;

  /**
   * The arguments follow the field order. The subclass passes them from array slots 1 to 15 in
   * that same order, so changing the order here without changing the subclass would put the wrong
   * view in a field or fail a cast.
   */
  protected FragmentPdfBinding(Object _bindingComponent, View _root, int _localFieldCount, Button backButton, Button closeButton, ConstraintLayout noPdfsLayout, AppBarLayout pdfAppBar, CollapsingToolbarLayout pdfCollapsingToolbar, ConstraintLayout pdfLayout, RecyclerView pdfRecyclerView, TabLayout pdfTabLayout, Toolbar pdfToolbar, ViewPager2 pdfViewPager, Button searchButton, TextInputEditText searchEditText, ConstraintLayout searchLayout, View separatorLine, View separatorLineRecy) {
    // The concrete subclass passes 0 here, because no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.noPdfsLayout = noPdfsLayout;
    this.pdfAppBar = pdfAppBar;
    this.pdfCollapsingToolbar = pdfCollapsingToolbar;
    this.pdfLayout = pdfLayout;
    this.pdfRecyclerView = pdfRecyclerView;
    this.pdfTabLayout = pdfTabLayout;
    this.pdfToolbar = pdfToolbar;
    this.pdfViewPager = pdfViewPager;
    this.searchButton = searchButton;
    this.searchEditText = searchEditText;
    this.searchLayout = searchLayout;
    this.separatorLine = separatorLine;
    this.separatorLineRecy = separatorLineRecy;
  }

  @NonNull
  public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPdfBinding>inflateInternal(inflater, R.layout.fragment_pdf, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the view is created detached and without parent layout params.
    return ViewDataBinding.<FragmentPdfBinding>inflateInternal(inflater, R.layout.fragment_pdf, null, false, component);
  }

  public static FragmentPdfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPdfBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base binding the library returns for this layout id.
    return (FragmentPdfBinding)bind(component, view, R.layout.fragment_pdf);
  }
}
