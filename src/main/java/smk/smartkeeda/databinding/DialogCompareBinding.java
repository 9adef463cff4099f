/*
 * Exposes seven views of the dialog_compare layout: three ConstraintLayout sections, a Button, a
 * RecyclerView, a TextInputEditText and a fourth ConstraintLayout. They are set once through the
 * protected constructor. The static inflate overloads call ViewDataBinding.inflateInternal with
 * R.layout.dialog_compare. The bind overloads attach to an existing view. Variants without a
 * component use DataBindingUtil.getDefaultComponent(). No data variables are declared, so list
 * contents, search input and button clicks are all handled by whatever code holds the binding.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import smk.smartkeeda.R;

public abstract class DialogCompareBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout compareLayout;

  @NonNull
  public final ConstraintLayout compareWithFriends;

  @NonNull
  public final ConstraintLayout compareWithFriendsLayout;

  @NonNull
  public final Button normalCheckButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextInputEditText searchEditText;

  @NonNull
  public final ConstraintLayout testResultLayout;

  /**
   * The seven view parameters must stay in the slot order used by the subclass's casts, from
   * compareLayout through testResultLayout. Four of them share the ConstraintLayout type, so a
   * wrong order would still compile.
   */
  protected DialogCompareBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout compareLayout, ConstraintLayout compareWithFriends, ConstraintLayout compareWithFriendsLayout, Button normalCheckButton, RecyclerView recyclerView, TextInputEditText searchEditText, ConstraintLayout testResultLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.compareLayout = compareLayout;
    this.compareWithFriends = compareWithFriends;
    this.compareWithFriendsLayout = compareWithFriendsLayout;
    this.normalCheckButton = normalCheckButton;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
    this.testResultLayout = testResultLayout;
  }

  /**
   * attachToRoot true adds the inflated tree to root. With false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static DialogCompareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the explicit component straight through. The layout id fixes which resource is
   * inflated.
   */
  @NonNull
  @Deprecated
  public static DialogCompareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCompareBinding>inflateInternal(inflater, R.layout.dialog_compare, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root has no layout parameters until it is placed.
   */
  @NonNull
  public static DialogCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCompareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogCompareBinding>inflateInternal(inflater, R.layout.dialog_compare, null, false, component);
  }

  /**
   * Uses the default component for an already inflated view.
   */
  public static DialogCompareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCompareBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_compare, because the result is cast to this type.
    return (DialogCompareBinding)bind(component, view, R.layout.dialog_compare);
  }
}
