/*
 * Declares the binding type for custom_review_layout: public profile image and initials views plus
 * a bindable Reviews field. Subclasses set that field from setReview and read it when rebinding.
 * The inflate and bind overloads turn a LayoutInflater or an existing view into this binding using
 * the custom_review_layout id. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import smk.smartkeeda.R;
import smk.smartkeeda.ui.review.model.Reviews;

public abstract class CustomReviewLayoutBinding extends ViewDataBinding {
  /**
   * Public so callers can load an image into it; no binding expression writes it.
   */
  @NonNull
  public final ImageView profileImage;

  /**
   * Exposed for direct use by callers; the review fields are not written into it.
   */
  @NonNull
  public final TextView profileNameInitials;

  @Bindable
  protected Reviews mReview;

  /**
   * The local field count and both views are supplied by the subclass after it maps the inflated
   * layout.
   */
  protected CustomReviewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView profileImage, TextView profileNameInitials) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileImage = profileImage;
    this.profileNameInitials = profileNameInitials;
  }

  /**
   * Subclasses must store the value and schedule a rebind; calling it alone does not update views
   * at once.
   */
  public abstract void setReview(@Nullable Reviews review);

  @Nullable
  public Reviews getReview() {
    return mReview;
  }

  @NonNull
  public static CustomReviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomReviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<CustomReviewLayoutBinding>inflateInternal(inflater, R.layout.custom_review_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomReviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument inflate with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomReviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used, so the inflated root view has no parent layout params until the caller
    // attaches it.
    return ViewDataBinding.<CustomReviewLayoutBinding>inflateInternal(inflater, R.layout.custom_review_layout, null, false, component);
  }

  public static CustomReviewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomReviewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the custom_review_layout id to build the binding for a view that is already inflated.
    return (CustomReviewLayoutBinding)bind(component, view, R.layout.custom_review_layout);
  }
}
