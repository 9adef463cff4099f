/*
 * Gives typed access to the three named views of the custom_winner_item_layout resource and holds
 * the Winner they show. Every inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout id. The bind overloads wrap a view that has already been inflated. Overloads that take no
 * component pass DataBindingUtil.getDefaultComponent(). The concrete subclass implements setWinner
 * and passes the three views to the protected constructor, which stores them once in final fields.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import smk.smartkeeda.R;
import smk.smartkeeda.ui.daily_quiz.model.main.Winner;

public abstract class CustomWinnerItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView profileNameInitials;

  @NonNull
  public final Button shareButton;

  /**
   * Marked Bindable so that notifyPropertyChanged with the winner id reaches observers. It stays
   * null until setWinner runs, so getWinner returns null before then.
   */
  @Bindable
  protected Winner mWinner;

  /**
   * _localFieldCount tells the base class how many observable fields it must watch. The subclass
   * passes 0 here.
   */
  protected CustomWinnerItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView profileImage, TextView profileNameInitials, Button shareButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileImage = profileImage;
    this.profileNameInitials = profileNameInitials;
    this.shareButton = shareButton;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind. Null is allowed and
   * clears the bound texts.
   */
  public abstract void setWinner(@Nullable Winner winner);

  @Nullable
  public Winner getWinner() {
    return mWinner;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. With false, a non-null root only
   * supplies layout parameters.
   */
  @NonNull
  public static CustomWinnerItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomWinnerItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomWinnerItemLayoutBinding>inflateInternal(inflater, R.layout.custom_winner_item_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root has no layout parameters until it is added to a
   * container.
   */
  @NonNull
  public static CustomWinnerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomWinnerItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CustomWinnerItemLayoutBinding>inflateInternal(inflater, R.layout.custom_winner_item_layout, null, false, component);
  }

  /**
   * The result is cast to this type, so the view must come from custom_winner_item_layout.
   */
  public static CustomWinnerItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomWinnerItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomWinnerItemLayoutBinding)bind(component, view, R.layout.custom_winner_item_layout);
  }
}
