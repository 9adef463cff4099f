/*
 * Exposes the views of the fragment_test_solution layout as public final fields, with no bindable
 * variables and no included bindings. The static inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_test_solution, taking
 * DataBindingUtil's default component when none is passed. A concrete subclass supplies every view
 * through the protected constructor; callers then reach them directly, for example to attach
 * adapters to sectionRecyclerView and testViewPager or listeners to the buttons.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import smk.smartkeeda.R;

public abstract class FragmentTestSolutionBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final Button bookmarkButton;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final Button doubtButton;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final Button languageSwitchButton;

  @NonNull
  public final TextView markingText;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView noQuestion;

  @NonNull
  public final Button previousButton;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView sectionNameText;

  @NonNull
  public final RecyclerView sectionRecyclerView;

  @NonNull
  public final FloatingActionButton sectionSwitchFab;

  @NonNull
  public final ConstraintLayout testDetailLayout;

  @NonNull
  public final ConstraintLayout testSolutionLayout;

  @NonNull
  public final TextView testTimerText;

  /**
   * A ViewPager2, so its pages come from a RecyclerView.Adapter that the caller sets on it.
   */
  @NonNull
  public final ViewPager2 testViewPager;

  /**
   * Views arrive already cast by the subclass in this parameter order; a change to the layout's
   * id'd views has to change this list, the field list and the subclass's slot mapping together.
   */
  protected FragmentTestSolutionBinding(Object _bindingComponent, View _root, int _localFieldCount, Button backButton, Button bookmarkButton, ConstraintLayout bottomLayout, Button doubtButton, DrawerLayout drawerLayout, Button languageSwitchButton, TextView markingText, Button nextButton, TextView noQuestion, Button previousButton, CircularProgressIndicator progressIndicator, TextView sectionNameText, RecyclerView sectionRecyclerView, FloatingActionButton sectionSwitchFab, ConstraintLayout testDetailLayout, ConstraintLayout testSolutionLayout, TextView testTimerText, ViewPager2 testViewPager) {
    // The local field count goes to the superclass unchanged; with no variables or included
    // bindings it has no fields here to observe.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bookmarkButton = bookmarkButton;
    this.bottomLayout = bottomLayout;
    this.doubtButton = doubtButton;
    this.drawerLayout = drawerLayout;
    this.languageSwitchButton = languageSwitchButton;
    this.markingText = markingText;
    this.nextButton = nextButton;
    this.noQuestion = noQuestion;
    this.previousButton = previousButton;
    this.progressIndicator = progressIndicator;
    this.sectionNameText = sectionNameText;
    this.sectionRecyclerView = sectionRecyclerView;
    this.sectionSwitchFab = sectionSwitchFab;
    this.testDetailLayout = testDetailLayout;
    this.testSolutionLayout = testSolutionLayout;
    this.testTimerText = testTimerText;
    this.testViewPager = testViewPager;
  }

  @NonNull
  public static FragmentTestSolutionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestSolutionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, and the binding still wraps
    // the layout's own root view.
    return ViewDataBinding.<FragmentTestSolutionBinding>inflateInternal(inflater, R.layout.fragment_test_solution, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTestSolutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestSolutionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so no parent layout params are applied
    // and the caller must add the returned root to a container.
    return ViewDataBinding.<FragmentTestSolutionBinding>inflateInternal(inflater, R.layout.fragment_test_solution, null, false, component);
  }

  public static FragmentTestSolutionBinding bind(@NonNull View view) {
    // Attaches to a view that was already inflated, using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTestSolutionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from fragment_test_solution, since bind chooses
    // the binding class by that layout id.
    return (FragmentTestSolutionBinding)bind(component, view, R.layout.fragment_test_solution);
  }
}
