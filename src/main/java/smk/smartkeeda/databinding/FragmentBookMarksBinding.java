/*
 * Declares the typed handle for the bookmarks screen: seven final fields for its tab bar, pager,
 * app bar, toolbar, separator and setting button, set once by a subclass constructor. The inflate
 * methods build it from R.layout.fragment_book_marks, and bind wraps an inflated view. The
 * overloads without a component use DataBindingUtil's default component.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import smk.smartkeeda.R;

public abstract class FragmentBookMarksBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout bookMarkTabLayout;

  @NonNull
  public final ViewPager2 bookMarkViewPager;

  @NonNull
  public final AppBarLayout bookmarksAppBar;

  @NonNull
  public final CollapsingToolbarLayout bookmarksCollapsingToolbar;

  @NonNull
  public final Toolbar bookmarksToolbar;

  /**
   * Held as a plain View, so callers get no type-specific methods on it.
   */
  @NonNull
  public final View separatorLine;

  @NonNull
  public final Button settingButton;

  /**
   * Arguments must arrive in field-name order, matching how the subclass casts its slots.
   */
  protected FragmentBookMarksBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout bookMarkTabLayout, ViewPager2 bookMarkViewPager, AppBarLayout bookmarksAppBar, CollapsingToolbarLayout bookmarksCollapsingToolbar, Toolbar bookmarksToolbar, View separatorLine, Button settingButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookMarkTabLayout = bookMarkTabLayout;
    this.bookMarkViewPager = bookMarkViewPager;
    this.bookmarksAppBar = bookmarksAppBar;
    this.bookmarksCollapsingToolbar = bookmarksCollapsingToolbar;
    this.bookmarksToolbar = bookmarksToolbar;
    this.separatorLine = separatorLine;
    this.settingButton = settingButton;
  }

  @NonNull
  public static FragmentBookMarksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookMarksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Delegates to the base class with this layout's id; a null component is allowed.
    return ViewDataBinding.<FragmentBookMarksBinding>inflateInternal(inflater, R.layout.fragment_book_marks, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookMarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookMarksBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller adds the returned root view itself.
    return ViewDataBinding.<FragmentBookMarksBinding>inflateInternal(inflater, R.layout.fragment_book_marks, null, false, component);
  }

  public static FragmentBookMarksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookMarksBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of fragment_book_marks.
    return (FragmentBookMarksBinding)bind(component, view, R.layout.fragment_book_marks);
  }
}
