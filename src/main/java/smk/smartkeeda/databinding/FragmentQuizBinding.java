/*
 * Holds the views of the fragment_quiz layout as typed final fields and offers static ways to get
 * an instance: inflate the layout anew, or wrap a view tree already inflated from it. Every
 * inflate and bind overload ends in a ViewDataBinding helper that receives R.layout.fragment_quiz.
 * The overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
 * FragmentQuizBindingImpl creates the instance and fills the fields through the protected
 * constructor.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import smk.smartkeeda.R;

public abstract class FragmentQuizBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout quizAppBar;

  @NonNull
  public final CollapsingToolbarLayout quizCollapsingToolbar;

  @NonNull
  public final ConstraintLayout quizLayout;

  @NonNull
  public final TabLayout quizTabLayout;

  @NonNull
  public final Toolbar quizToolbar;

  @NonNull
  public final ViewPager2 quizViewPager;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final Button settingButton;

  protected FragmentQuizBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout quizAppBar, CollapsingToolbarLayout quizCollapsingToolbar, ConstraintLayout quizLayout, TabLayout quizTabLayout, Toolbar quizToolbar, ViewPager2 quizViewPager, View separatorLine, Button settingButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quizAppBar = quizAppBar;
    this.quizCollapsingToolbar = quizCollapsingToolbar;
    this.quizLayout = quizLayout;
    this.quizTabLayout = quizTabLayout;
    this.quizToolbar = quizToolbar;
    this.quizViewPager = quizViewPager;
    this.separatorLine = separatorLine;
    this.settingButton = settingButton;
  }

  /**
   * When attachToRoot is false, root only lends layout parameters and the returned root view stays
   * detached from it.
   */
  @NonNull
  public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQuizBinding>inflateInternal(inflater, R.layout.fragment_quiz, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout's root gets no parent-derived layout parameters and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentQuizBinding>inflateInternal(inflater, R.layout.fragment_quiz, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_quiz instead of creating new views.
   */
  public static FragmentQuizBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuizBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentQuizBinding)bind(component, view, R.layout.fragment_quiz);
  }
}
