/*
 * Declares a typed handle for the my-plan fragment's layout. It exposes buttons, app-bar parts, an
 * image, a RecyclerView, a progress indicator, several ConstraintLayouts and the included
 * no-internet binding as public final fields assigned once. The static inflate overloads inflate
 * R.layout.fragment_my_plan and the bind overloads wrap an existing view tree. Calls without a
 * component use DataBindingUtil's default one.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import smk.smartkeeda.R;

public abstract class FragmentMyPlanBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final Button buyNowButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppBarLayout myPlanAppBar;

  @NonNull
  public final CollapsingToolbarLayout myPlanCollapsingToolbar;

  @NonNull
  public final ImageView myPlanImage;

  @NonNull
  public final ConstraintLayout myPlanLayout;

  /**
   * The included layout's binding object; its views are reached through it, not through this
   * class.
   */
  @NonNull
  public final LayoutNoInternetBinding noInternetLayout;

  /**
   * One of several ConstraintLayouts here, along with contentLayout, myPlanLayout and
   * totalValidityLayout.
   */
  @NonNull
  public final ConstraintLayout noSubscriptionLayout;

  /**
   * Only the RecyclerView itself is exposed; this class sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView planDetailRecyclerView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final ConstraintLayout totalValidityLayout;

  /**
   * A plain TextView; this class sets no text on it.
   */
  @NonNull
  public final TextView totalValidityLeftText;

  /**
   * Receives fourteen arguments after the first three and stores each unchanged. _localFieldCount
   * tells the base class how many observable slots the concrete subclass uses.
   */
  protected FragmentMyPlanBinding(Object _bindingComponent, View _root, int _localFieldCount, Button backButton, Button buyNowButton, ConstraintLayout contentLayout, AppBarLayout myPlanAppBar, CollapsingToolbarLayout myPlanCollapsingToolbar, ImageView myPlanImage, ConstraintLayout myPlanLayout, LayoutNoInternetBinding noInternetLayout, ConstraintLayout noSubscriptionLayout, RecyclerView planDetailRecyclerView, CircularProgressIndicator progressIndicator, View separatorLine, ConstraintLayout totalValidityLayout, TextView totalValidityLeftText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.buyNowButton = buyNowButton;
    this.contentLayout = contentLayout;
    this.myPlanAppBar = myPlanAppBar;
    this.myPlanCollapsingToolbar = myPlanCollapsingToolbar;
    this.myPlanImage = myPlanImage;
    this.myPlanLayout = myPlanLayout;
    this.noInternetLayout = noInternetLayout;
    this.noSubscriptionLayout = noSubscriptionLayout;
    this.planDetailRecyclerView = planDetailRecyclerView;
    this.progressIndicator = progressIndicator;
    this.separatorLine = separatorLine;
    this.totalValidityLayout = totalValidityLayout;
    this.totalValidityLeftText = totalValidityLeftText;
  }

  @NonNull
  public static FragmentMyPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflation path ends here or in the detached overload below, both with
    // R.layout.fragment_my_plan.
    return ViewDataBinding.<FragmentMyPlanBinding>inflateInternal(inflater, R.layout.fragment_my_plan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The caller is responsible for adding the detached root to a container.
    return ViewDataBinding.<FragmentMyPlanBinding>inflateInternal(inflater, R.layout.fragment_my_plan, null, false, component);
  }

  public static FragmentMyPlanBinding bind(@NonNull View view) {
    // Uses the default component to bind an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a fragment_my_plan hierarchy.
    return (FragmentMyPlanBinding)bind(component, view, R.layout.fragment_my_plan);
  }
}
