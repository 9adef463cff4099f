/*
 * Declares the typed binding for custom_test_section_layout, with three public views and one
 * bindable testSummary variable typed as Object. The factories inflate or attach through
 * ViewDataBinding with R.layout.custom_test_section_layout. They return the concrete subclass,
 * which implements setTestSummary and turns the stored summary into text on screen.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import smk.smartkeeda.R;

public abstract class CustomTestSectionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout categoryLayout;

  @NonNull
  public final RecyclerView questionsGroup;

  @NonNull
  public final TextView totalTimeText;

  /**
   * Typed Object here, but the subclass casts it to TestSummary while binding, so only a
   * TestSummary or null should be stored.
   */
  @Bindable
  protected Object mTestSummary;

  /**
   * The subclass passes slots 1, 2 and 3 of its bindings array here, in that order.
   */
  protected CustomTestSectionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout categoryLayout, RecyclerView questionsGroup, TextView totalTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryLayout = categoryLayout;
    this.questionsGroup = questionsGroup;
    this.totalTimeText = totalTimeText;
  }

  /**
   * getTestSummary returns whatever value this method stored last.
   */
  public abstract void setTestSummary(@Nullable Object testSummary);

  @Nullable
  public Object getTestSummary() {
    return mTestSummary;
  }

  @NonNull
  public static CustomTestSectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component. attachToRoot controls whether root also gains the new
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTestSectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomTestSectionLayoutBinding>inflateInternal(inflater, R.layout.custom_test_section_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomTestSectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters wait until it is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTestSectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CustomTestSectionLayoutBinding>inflateInternal(inflater, R.layout.custom_test_section_layout, null, false, component);
  }

  public static CustomTestSectionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomTestSectionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout, and the result is cast to this type.
    return (CustomTestSectionLayoutBinding)bind(component, view, R.layout.custom_test_section_layout);
  }
}
