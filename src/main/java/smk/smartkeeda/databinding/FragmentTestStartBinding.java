/*
 * Holds typed handles to the views of the fragment_test_start layout and offers the static entry
 * points that produce them. Each public final field is set once by the protected constructor,
 * which a subclass calls with views it has already located. The inflate overloads create the
 * layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is
 * already inflated. The overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, so every path ends in
 * one of two library calls keyed by R.layout.fragment_test_start.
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

public abstract class FragmentTestStartBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout clearSelction;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final Button filterSectionButton;

  @NonNull
  public final Button languageSwitchButton;

  @NonNull
  public final Button markNextBtn;

  @NonNull
  public final Button markedButton;

  @NonNull
  public final TextView markingText;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView noQuestion;

  @NonNull
  public final Button normalSectionButton;

  @NonNull
  public final Button pauseButton;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView sectionNameText;

  @NonNull
  public final RecyclerView sectionRecyclerView;

  @NonNull
  public final FloatingActionButton sectionSwitchFab;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final ConstraintLayout testDetailLayout;

  @NonNull
  public final ConstraintLayout testStartLayout;

  @NonNull
  public final TextView testTimerText;

  @NonNull
  public final ViewPager2 testViewPager;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observed fields, and
   * FragmentTestStartBindingImpl passes 0. View parameters are sorted by name with uppercase
   * before lowercase, so markNextBtn comes before markedButton. Callers must keep that order,
   * because swapping two adjacent Button arguments still compiles.
   */
  protected FragmentTestStartBinding(Object _bindingComponent, View _root, int _localFieldCount, Button backButton, ConstraintLayout bottomLayout, ConstraintLayout clearSelction, DrawerLayout drawerLayout, Button filterSectionButton, Button languageSwitchButton, Button markNextBtn, Button markedButton, TextView markingText, Button nextButton, TextView noQuestion, Button normalSectionButton, Button pauseButton, CircularProgressIndicator progressIndicator, TextView sectionNameText, RecyclerView sectionRecyclerView, FloatingActionButton sectionSwitchFab, TextView submitText, ConstraintLayout testDetailLayout, ConstraintLayout testStartLayout, TextView testTimerText, ViewPager2 testViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bottomLayout = bottomLayout;
    this.clearSelction = clearSelction;
    this.drawerLayout = drawerLayout;
    this.filterSectionButton = filterSectionButton;
    this.languageSwitchButton = languageSwitchButton;
    this.markNextBtn = markNextBtn;
    this.markedButton = markedButton;
    this.markingText = markingText;
    this.nextButton = nextButton;
    this.noQuestion = noQuestion;
    this.normalSectionButton = normalSectionButton;
    this.pauseButton = pauseButton;
    this.progressIndicator = progressIndicator;
    this.sectionNameText = sectionNameText;
    this.sectionRecyclerView = sectionRecyclerView;
    this.sectionSwitchFab = sectionSwitchFab;
    this.submitText = submitText;
    this.testDetailLayout = testDetailLayout;
    this.testStartLayout = testStartLayout;
    this.testTimerText = testTimerText;
    this.testViewPager = testViewPager;
  }

  @NonNull
  public static FragmentTestStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil currently holds. root may be null, and
    // attachToRoot only has an effect when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_test_start under root and returns its binding,
    // typed by the explicit type argument.
    return ViewDataBinding.<FragmentTestStartBinding>inflateInternal(inflater, R.layout.fragment_test_start, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTestStartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result comes back detached, as with the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated root without adding it to any
    // view group, so the caller must attach it.
    return ViewDataBinding.<FragmentTestStartBinding>inflateInternal(inflater, R.layout.fragment_test_start, null, false, component);
  }

  public static FragmentTestStartBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_test_start, bound with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTestStartBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns the general binding type, so the result is cast to this class.
    // The layout id passed here is what selects the binding.
    return (FragmentTestStartBinding)bind(component, view, R.layout.fragment_test_start);
  }
}
