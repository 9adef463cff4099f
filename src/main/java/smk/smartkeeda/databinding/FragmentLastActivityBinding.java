/*
 * Holds typed references to the views of the fragment_last_activity layout, plus the single
 * bindable MainDataResponseModel those views display. Every static inflate and bind factory ends
 * in ViewDataBinding's inflateInternal or bind with the fragment_last_activity layout id. The
 * non-deprecated forms pass DataBindingUtil's default component. A concrete subclass passes the
 * views in through the protected constructor and implements setMainData, which fills mMainData;
 * getMainData only reads that field.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import smk.smartkeeda.R;
import smk.smartkeeda.ui.main.model.MainDataResponseModel;

/**
 * Abstract because setting the variable and running the bindings are left to the subclass; the
 * public view fields are final and are assigned once, in the constructor.
 */
public abstract class FragmentLastActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView chapterNameText;

  @NonNull
  public final LinearLayoutCompat lastQuizActivityLayout;

  @NonNull
  public final TextView lastQuizExamCategory;

  @NonNull
  public final ConstraintLayout lastQuizFirstLayout;

  @NonNull
  public final TextView lastQuizHeading;

  @NonNull
  public final ImageView lastQuizListIconFirst;

  @NonNull
  public final ImageView lastQuizListIconSecond;

  @NonNull
  public final TextView lastQuizListTextFirst;

  @NonNull
  public final TextView lastQuizListTextSecond;

  @NonNull
  public final ConstraintLayout lastQuizSecondLayout;

  @NonNull
  public final TextView lastQuizStartButton;

  @NonNull
  public final LinearLayoutCompat lastTestActivityLayout;

  @NonNull
  public final ConstraintLayout lastTestFirstLayout;

  @NonNull
  public final ImageView lastTestIconFirst;

  @NonNull
  public final ImageView lastTestIconSecond;

  @NonNull
  public final TextView lastTestStartButton;

  @NonNull
  public final TextView lastTestTextFirst;

  @NonNull
  public final TextView lastTestTextSecond;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final TextView testNameText;

  /**
   * Shared with the subclass, which writes it in setMainData and reads it once per executeBindings
   * pass; the subclass handles it under variable id 12.
   */
  @Bindable
  protected MainDataResponseModel mMainData;

  /**
   * Stores each view argument as given, so the caller must pass them in exactly this parameter
   * order; _localFieldCount is the number of observable fields the base class tracks for this
   * binding.
   */
  protected FragmentLastActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chapterNameText, LinearLayoutCompat lastQuizActivityLayout, TextView lastQuizExamCategory,
      ConstraintLayout lastQuizFirstLayout, TextView lastQuizHeading, ImageView lastQuizListIconFirst,
      ImageView lastQuizListIconSecond, TextView lastQuizListTextFirst, TextView lastQuizListTextSecond,
      ConstraintLayout lastQuizSecondLayout, TextView lastQuizStartButton,
      LinearLayoutCompat lastTestActivityLayout, ConstraintLayout lastTestFirstLayout, ImageView lastTestIconFirst,
      ImageView lastTestIconSecond, TextView lastTestStartButton, TextView lastTestTextFirst,
      TextView lastTestTextSecond, ConstraintLayout secondLayout, TextView testNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chapterNameText = chapterNameText;
    this.lastQuizActivityLayout = lastQuizActivityLayout;
    this.lastQuizExamCategory = lastQuizExamCategory;
    this.lastQuizFirstLayout = lastQuizFirstLayout;
    this.lastQuizHeading = lastQuizHeading;
    this.lastQuizListIconFirst = lastQuizListIconFirst;
    this.lastQuizListIconSecond = lastQuizListIconSecond;
    this.lastQuizListTextFirst = lastQuizListTextFirst;
    this.lastQuizListTextSecond = lastQuizListTextSecond;
    this.lastQuizSecondLayout = lastQuizSecondLayout;
    this.lastQuizStartButton = lastQuizStartButton;
    this.lastTestActivityLayout = lastTestActivityLayout;
    this.lastTestFirstLayout = lastTestFirstLayout;
    this.lastTestIconFirst = lastTestIconFirst;
    this.lastTestIconSecond = lastTestIconSecond;
    this.lastTestStartButton = lastTestStartButton;
    this.lastTestTextFirst = lastTestTextFirst;
    this.lastTestTextSecond = lastTestTextSecond;
    this.secondLayout = secondLayout;
    this.testNameText = testNameText;
  }

  /**
   * The implementation must both store the value in mMainData and request a rebind, because the
   * views are only updated by the binding pass and never when the field is read.
   */
  public abstract void setMainData(@Nullable MainDataResponseModel mainData);

  /**
   * Returns null until setMainData is called, and again after it is called with null.
   */
  @Nullable
  public MainDataResponseModel getMainData() {
    return mMainData;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters and the caller adds the view later.
   */
  @NonNull
  public static FragmentLastActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id with the caller's component, which may be null, and the cast to this type
   * comes from the generic call.
   */
  @NonNull
  @Deprecated
  public static FragmentLastActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLastActivityBinding>inflateInternal(inflater, R.layout.fragment_last_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is never attached to a
   * container.
   */
  @NonNull
  public static FragmentLastActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLastActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation as the four-argument form, with the parent fixed to null and attachment off.
    return ViewDataBinding.<FragmentLastActivityBinding>inflateInternal(inflater, R.layout.fragment_last_activity, null, false, component);
  }

  /**
   * For a view tree already inflated from fragment_last_activity; the view must be the root of
   * that layout.
   */
  @NonNull
  public static FragmentLastActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLastActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind resolving fragment_last_activity to a binding of this class.
    return (FragmentLastActivityBinding)bind(component, view, R.layout.fragment_last_activity);
  }
}
