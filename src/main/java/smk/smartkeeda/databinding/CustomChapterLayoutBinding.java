/*
 * Gives typed access to the custom_chapter_layout view tree. The inflate overloads create new
 * views and the bind overloads attach to existing ones, and all of them reach the data-binding
 * machinery with this layout's resource id. The binding exposes no view fields and holds one
 * Chapter variable. Subclasses implement setChapter to store it and schedule a rebind, and
 * getChapter returns the stored value.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import smk.smartkeeda.R;
import smk.smartkeeda.ui.quiz.model.chapters.Chapter;

public abstract class CustomChapterLayoutBinding extends ViewDataBinding {
  @Bindable
  protected Chapter mChapter;

  protected CustomChapterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value in mChapter and queue a rebind; null is accepted.
   */
  public abstract void setChapter(@Nullable Chapter chapter);

  @Nullable
  public Chapter getChapter() {
    return mChapter;
  }

  @NonNull
  public static CustomChapterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomChapterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through, so the caller chooses whether the new view is attached
    // to root.
    return ViewDataBinding.<CustomChapterLayoutBinding>inflateInternal(inflater, R.layout.custom_chapter_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomChapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomChapterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The views are inflated without a parent, so the caller must attach the root view itself.
    return ViewDataBinding.<CustomChapterLayoutBinding>inflateInternal(inflater, R.layout.custom_chapter_layout, null, false, component);
  }

  public static CustomChapterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomChapterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a custom_chapter_layout tree, because the result is cast to
    // this type.
    return (CustomChapterLayoutBinding)bind(component, view, R.layout.custom_chapter_layout);
  }
}
