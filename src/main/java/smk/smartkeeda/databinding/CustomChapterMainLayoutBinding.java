/*
 * Gives typed access to the custom_chapter_main_layout view tree. The inflate overloads create new
 * views and the bind overloads attach to existing ones, and all of them reach the data-binding
 * machinery with this layout's resource id. The binding exposes a RecyclerView and a
 * ConstraintLayout taken from the tree, and it holds one SubCategory variable. Subclasses
 * implement setSubCategory to store that variable and schedule a rebind, and getSubCategory
 * returns it. This binding assigns no adapter to the RecyclerView, so that is left to the caller.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import smk.smartkeeda.R;
import smk.smartkeeda.ui.quiz.model.chapters.SubCategory;

public abstract class CustomChapterMainLayoutBinding extends ViewDataBinding {
  /**
   * RecyclerView with id quizChapterRecyclerView, passed in by the subclass constructor; its
   * adapter and layout manager are set outside this binding.
   */
  @NonNull
  public final RecyclerView quizChapterRecyclerView;

  /**
   * ConstraintLayout with id subCategoryLayout, fixed for the life of this binding.
   */
  @NonNull
  public final ConstraintLayout subCategoryLayout;

  @Bindable
  protected SubCategory mSubCategory;

  protected CustomChapterMainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView quizChapterRecyclerView, ConstraintLayout subCategoryLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quizChapterRecyclerView = quizChapterRecyclerView;
    this.subCategoryLayout = subCategoryLayout;
  }

  /**
   * Implementations store the value in mSubCategory and queue a rebind; null is accepted.
   */
  public abstract void setSubCategory(@Nullable SubCategory subCategory);

  @Nullable
  public SubCategory getSubCategory() {
    return mSubCategory;
  }

  @NonNull
  public static CustomChapterMainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomChapterMainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight through to inflation.
    return ViewDataBinding.<CustomChapterMainLayoutBinding>inflateInternal(inflater, R.layout.custom_chapter_main_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomChapterMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomChapterMainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The views are inflated without a parent, so the caller attaches the root view itself.
    return ViewDataBinding.<CustomChapterMainLayoutBinding>inflateInternal(inflater, R.layout.custom_chapter_main_layout, null, false, component);
  }

  public static CustomChapterMainLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomChapterMainLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a custom_chapter_main_layout tree, because the result is cast
    // to this type.
    return (CustomChapterMainLayoutBinding)bind(component, view, R.layout.custom_chapter_main_layout);
  }
}
