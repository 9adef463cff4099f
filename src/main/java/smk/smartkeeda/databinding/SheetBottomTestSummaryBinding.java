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

public abstract class SheetBottomTestSummaryBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final ConstraintLayout clearSelction;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final Button filterSectionButton;

  @NonNull
  public final Button goToResultButton;

  @NonNull
  public final Button languageSwitchButton;

  @NonNull
  public final Button markNextBtn;

  @NonNull
  public final Button markedButton;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button normalSectionButton;

  @NonNull
  public final Button pauseButton;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final FloatingActionButton sectionSwitchFab;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final RecyclerView testSummaryRecyclerView;

  @NonNull
  public final ViewPager2 testViewPager;

  protected SheetBottomTestSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, Button backButton, ConstraintLayout clearSelction, DrawerLayout drawerLayout, Button filterSectionButton, Button goToResultButton, Button languageSwitchButton, Button markNextBtn, Button markedButton, Button nextButton, Button normalSectionButton, Button pauseButton, CircularProgressIndicator progressIndicator, FloatingActionButton sectionSwitchFab, TextView submitText, RecyclerView testSummaryRecyclerView, ViewPager2 testViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.clearSelction = clearSelction;
    this.drawerLayout = drawerLayout;
    this.filterSectionButton = filterSectionButton;
    this.goToResultButton = goToResultButton;
    this.languageSwitchButton = languageSwitchButton;
    this.markNextBtn = markNextBtn;
    this.markedButton = markedButton;
    this.nextButton = nextButton;
    this.normalSectionButton = normalSectionButton;
    this.pauseButton = pauseButton;
    this.progressIndicator = progressIndicator;
    this.sectionSwitchFab = sectionSwitchFab;
    this.submitText = submitText;
    this.testSummaryRecyclerView = testSummaryRecyclerView;
    this.testViewPager = testViewPager;
  }

  @NonNull
  public static SheetBottomTestSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetBottomTestSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SheetBottomTestSummaryBinding>inflateInternal(inflater, R.layout.sheet_bottom_test_summary, root, attachToRoot, component);
  }

  @NonNull
  public static SheetBottomTestSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetBottomTestSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SheetBottomTestSummaryBinding>inflateInternal(inflater, R.layout.sheet_bottom_test_summary, null, false, component);
  }

  public static SheetBottomTestSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetBottomTestSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    return (SheetBottomTestSummaryBinding)bind(component, view, R.layout.sheet_bottom_test_summary);
  }
}
