/*
 * Typed holder for the custom_offers_layout_item layout. It exposes the offer image, the item
 * container and the price text, and holds one Offers variable whose rendering is left to a
 * subclass. Inflate and bind overloads without a component argument forward with DataBindingUtil's
 * default component. They reach the library call made with R.layout.custom_offers_layout_item.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import smk.smartkeeda.R;
import smk.smartkeeda.ui.review.model.Offers;

public abstract class CustomOffersLayoutItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView offerImageView;

  @NonNull
  public final ConstraintLayout offerItemLayout;

  @NonNull
  public final TextView priceText;

  /**
   * The offer currently shown. It is null until setOffers is called, and getOffers returns it as
   * is.
   */
  @Bindable
  protected Offers mOffers;

  protected CustomOffersLayoutItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView offerImageView, ConstraintLayout offerItemLayout, TextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offerImageView = offerImageView;
    this.offerItemLayout = offerItemLayout;
    this.priceText = priceText;
  }

  /**
   * Implementations record the value and schedule a rebind. The views change on the next binding
   * pass, not during this call.
   */
  public abstract void setOffers(@Nullable Offers offers);

  @Nullable
  public Offers getOffers() {
    return mOffers;
  }

  @NonNull
  public static CustomOffersLayoutItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomOffersLayoutItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params, which suits item views that
    // their container attaches later.
    return ViewDataBinding.<CustomOffersLayoutItemBinding>inflateInternal(inflater, R.layout.custom_offers_layout_item, root, attachToRoot, component);
  }

  @NonNull
  public static CustomOffersLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomOffersLayoutItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root is detached and has no parent layout params.
    return ViewDataBinding.<CustomOffersLayoutItemBinding>inflateInternal(inflater, R.layout.custom_offers_layout_item, null, false, component);
  }

  public static CustomOffersLayoutItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomOffersLayoutItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from this layout, creating one if the view has none
    // yet.
    return (CustomOffersLayoutItemBinding)bind(component, view, R.layout.custom_offers_layout_item);
  }
}
