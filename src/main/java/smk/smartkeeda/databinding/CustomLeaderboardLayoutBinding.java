/*
 * Declares the typed view holder for the custom_leaderboard_layout layout. It exposes seven named
 * child views and one LeaderboardData variable, which a subclass renders. The static inflate
 * methods create a new view tree, and the bind methods attach to an existing one. Each variant
 * without a component argument forwards to its counterpart with DataBindingUtil's default
 * component. Both paths end in the library's inflateInternal or bind call, keyed by the same
 * layout id.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import smk.smartkeeda.R;
import smk.smartkeeda.ui.daily_quiz.model.leaderboard.LeaderboardData;

public abstract class CustomLeaderboardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button claimItButton;

  @NonNull
  public final ImageView crownImage;

  @NonNull
  public final ConstraintLayout leaderboardItemLayout;

  @NonNull
  public final ConstraintLayout linearLayout3;

  @NonNull
  public final TextView paytmCashText;

  @NonNull
  public final ImageView paytmImage;

  @NonNull
  public final TextView rankText;

  /**
   * Current row data. The getter and the subclass's binding pass both read it. It stays null until
   * a setter call supplies a value.
   */
  @Bindable
  protected LeaderboardData mLeaderboardData;

  protected CustomLeaderboardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Button claimItButton, ImageView crownImage, ConstraintLayout leaderboardItemLayout, ConstraintLayout linearLayout3, TextView paytmCashText, ImageView paytmImage, TextView rankText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.claimItButton = claimItButton;
    this.crownImage = crownImage;
    this.leaderboardItemLayout = leaderboardItemLayout;
    this.linearLayout3 = linearLayout3;
    this.paytmCashText = paytmCashText;
    this.paytmImage = paytmImage;
    this.rankText = rankText;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind. They do not update the
   * views immediately.
   */
  public abstract void setLeaderboardData(@Nullable LeaderboardData leaderboardData);

  @Nullable
  public LeaderboardData getLeaderboardData() {
    return mLeaderboardData;
  }

  @NonNull
  public static CustomLeaderboardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a root and attachToRoot false, the parent's layout params apply but attaching is left
    // to the caller, as a list adapter needs.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomLeaderboardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomLeaderboardLayoutBinding>inflateInternal(inflater, R.layout.custom_leaderboard_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomLeaderboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomLeaderboardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root has no parent layout params and stays detached.
    return ViewDataBinding.<CustomLeaderboardLayoutBinding>inflateInternal(inflater, R.layout.custom_leaderboard_layout, null, false, component);
  }

  public static CustomLeaderboardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomLeaderboardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from custom_leaderboard_layout.
    return (CustomLeaderboardLayoutBinding)bind(component, view, R.layout.custom_leaderboard_layout);
  }
}
