/*
 * Exposes the eight id-bearing views of the fragment_share layout as typed final fields. An
 * instance comes from inflate, which inflates R.layout.fragment_share, or from bind, which wraps a
 * tree already inflated from it. Both go through ViewDataBinding, which builds the concrete
 * subclass and passes the located views into the protected constructor in parameter order.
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

import smk.smartkeeda.R;

public abstract class FragmentShareBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView prizeText;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView profileNameInitials;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final ImageView trophyImage;

  /**
   * Parameters follow the alphabetical order of the view ids, from backButton to trophyImage. The
   * subclass passes bindings[1] to bindings[8] in the same order, so a reordering would mismatch
   * fields or fail a cast.
   */
  protected FragmentShareBinding(Object _bindingComponent, View _root, int _localFieldCount, Button backButton, TextView nameText, TextView prizeText, ImageView profileImage, TextView profileNameInitials, Button shareButton, ConstraintLayout shareLayout, ImageView trophyImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.nameText = nameText;
    this.prizeText = prizeText;
    this.profileImage = profileImage;
    this.profileNameInitials = profileNameInitials;
    this.shareButton = shareButton;
    this.shareLayout = shareLayout;
    this.trophyImage = trophyImage;
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component. When root is given and attachToRoot is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_share and returns the binding ViewDataBinding builds for that layout.
    return ViewDataBinding.<FragmentShareBinding>inflateInternal(inflater, R.layout.fragment_share, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the root view has no parent layout parameters until the caller
    // adds it.
    return ViewDataBinding.<FragmentShareBinding>inflateInternal(inflater, R.layout.fragment_share, null, false, component);
  }

  public static FragmentShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_share; the cast narrows the base result to this type.
    return (FragmentShareBinding)bind(component, view, R.layout.fragment_share);
  }
}
