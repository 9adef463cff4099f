/*
 * Declares the typed view holder for the speed-analysis layout: a back button, a progress
 * indicator, a container, a tab layout with a ViewPager, and the nested binding of the included
 * no-internet layout. The static inflate and bind methods all pass
 * R.layout.fragment_speed_analysis to the ViewDataBinding base, which builds the concrete
 * subclass. That subclass fills the final fields once, through the protected constructor.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import smk.smartkeeda.R;

/**
 * Abstract because only the subclass knows the slot mapping from views to fields.
 */
public abstract class FragmentSpeedAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  /**
   * A child binding for the included layout, not a plain view.
   */
  @NonNull
  public final LayoutNoInternetBinding noInternetLayout;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final ConstraintLayout speedAnalysisLayout;

  @NonNull
  public final TabLayout speedTabLayout;

  @NonNull
  public final ViewPager speedViewPager;

  /**
   * Stores views the subclass has already resolved; _localFieldCount is the number of observed
   * fields the subclass tracks.
   */
  protected FragmentSpeedAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount, Button backButton, LayoutNoInternetBinding noInternetLayout, CircularProgressIndicator progressIndicator, ConstraintLayout speedAnalysisLayout, TabLayout speedTabLayout, ViewPager speedViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.noInternetLayout = noInternetLayout;
    this.progressIndicator = progressIndicator;
    this.speedAnalysisLayout = speedAnalysisLayout;
    this.speedTabLayout = speedTabLayout;
    this.speedViewPager = speedViewPager;
  }

  @NonNull
  public static FragmentSpeedAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; root supplies layout parameters, and the tree is added to it
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpeedAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding registered for it.
    return ViewDataBinding.<FragmentSpeedAnalysisBinding>inflateInternal(inflater, R.layout.fragment_speed_analysis, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSpeedAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpeedAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSpeedAnalysisBinding>inflateInternal(inflater, R.layout.fragment_speed_analysis, null, false, component);
  }

  /**
   * For a view already inflated from fragment_speed_analysis, using the default component.
   */
  public static FragmentSpeedAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpeedAnalysisBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding that the base bind returns.
    return (FragmentSpeedAnalysisBinding)bind(component, view, R.layout.fragment_speed_analysis);
  }
}
