/*
 * Gives typed, non-null handles to the views of the fragment_plan_type layout: a plan list, a
 * close button, a search field with its container, a separator, a progress spinner and a nested
 * no-internet binding. Callers either inflate the layout through a static factory or wrap an
 * already inflated view with bind. Both routes end in the data binding runtime, which builds the
 * concrete subclass, and that subclass passes the located views into the protected constructor.
 * The fields are final, so each keeps pointing at the same view for the binding's lifetime.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

import smk.smartkeeda.R;

public abstract class FragmentPlanTypeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView buyPlanRecyclerView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final LayoutNoInternetBinding noInternetLayout;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextInputEditText searchEditText;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final View separatorLine;

  /**
   * Receives views that the subclass has already located; _localFieldCount tells the base class
   * how many observable slots to track.
   */
  protected FragmentPlanTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView buyPlanRecyclerView, Button closeButton, LayoutNoInternetBinding noInternetLayout, CircularProgressIndicator progressIndicator, TextInputEditText searchEditText, ConstraintLayout searchLayout, View separatorLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyPlanRecyclerView = buyPlanRecyclerView;
    this.closeButton = closeButton;
    this.noInternetLayout = noInternetLayout;
    this.progressIndicator = progressIndicator;
    this.searchEditText = searchEditText;
    this.searchLayout = searchLayout;
    this.separatorLine = separatorLine;
  }

  @NonNull
  public static FragmentPlanTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlanTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // params and the tree stays detached.
    return ViewDataBinding.<FragmentPlanTypeBinding>inflateInternal(inflater, R.layout.fragment_plan_type, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlanTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the detached case, again using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlanTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the tree is not attached anywhere and gets no parent
    // layout params.
    return ViewDataBinding.<FragmentPlanTypeBinding>inflateInternal(inflater, R.layout.fragment_plan_type, null, false, component);
  }

  public static FragmentPlanTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlanTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_plan_type layout, because the
    // runtime picks the binding class by layout id.
    return (FragmentPlanTypeBinding)bind(component, view, R.layout.fragment_plan_type);
  }
}
