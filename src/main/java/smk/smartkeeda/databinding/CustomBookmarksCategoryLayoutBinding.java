/*
 * Gives typed access to the custom_bookmarks_category_layout view tree. The inflate overloads
 * build new views and the bind overloads attach to views that already exist, and all of them reach
 * the data-binding machinery with this layout's resource id. The result holds the quizImageView
 * reference and one BookMark variable. Subclasses implement setBookMarks to store that variable
 * and schedule a rebind, and getBookMarks returns whatever was last stored. The overloads without
 * a component pass DataBindingUtil's default component on to the deprecated ones.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import smk.smartkeeda.R;
import smk.smartkeeda.ui.bookmark.model.BookMark;

public abstract class CustomBookmarksCategoryLayoutBinding extends ViewDataBinding {
  /**
   * Image view with id quizImageView, passed in by the subclass constructor and fixed for the life
   * of this binding.
   */
  @NonNull
  public final ImageView quizImageView;

  @Bindable
  protected BookMark mBookMarks;

  protected CustomBookmarksCategoryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView quizImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quizImageView = quizImageView;
  }

  /**
   * Implementations store the value in mBookMarks and queue a rebind; null is accepted.
   */
  public abstract void setBookMarks(@Nullable BookMark bookMarks);

  @Nullable
  public BookMark getBookMarks() {
    return mBookMarks;
  }

  @NonNull
  public static CustomBookmarksCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomBookmarksCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through unchanged, so the caller decides whether the new view
    // is added to root.
    return ViewDataBinding.<CustomBookmarksCategoryLayoutBinding>inflateInternal(inflater, R.layout.custom_bookmarks_category_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomBookmarksCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomBookmarksCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent given, the views are inflated detached and the caller must add the root view
    // somewhere.
    return ViewDataBinding.<CustomBookmarksCategoryLayoutBinding>inflateInternal(inflater, R.layout.custom_bookmarks_category_layout, null, false, component);
  }

  public static CustomBookmarksCategoryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomBookmarksCategoryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a custom_bookmarks_category_layout tree, because the
    // looked-up binding is cast to this type.
    return (CustomBookmarksCategoryLayoutBinding)bind(component, view, R.layout.custom_bookmarks_category_layout);
  }
}
