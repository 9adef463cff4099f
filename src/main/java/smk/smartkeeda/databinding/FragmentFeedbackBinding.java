/*
 * Gives screen code typed, final references to the views of the fragment_feedback layout: three
 * TextInputEditText inputs, a TextInputLayout, two buttons, an image, a progress indicator and the
 * app bar pieces. Instances come only from the static inflate and bind factories. These pass
 * R.layout.fragment_feedback to the base class, which builds the concrete binding and supplies the
 * views found in the tree to the protected constructor. This layout has no included child binding,
 * so every field is a plain view.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import smk.smartkeeda.R;

/**
 * Abstract with a protected constructor; instances are built by the base class after inflation and
 * returned by the factories below.
 */
public abstract class FragmentFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final AppBarLayout feedbackAppBar;

  @NonNull
  public final CollapsingToolbarLayout feedbackCollapsingToolbar;

  @NonNull
  public final TextInputEditText feedbackEditText;

  @NonNull
  public final ImageView feedbackImage;

  @NonNull
  public final ConstraintLayout feedbackLayout;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final Button submitButton;

  /**
   * Views are stored in parameter order. Swapping two arguments of the same type, such as the
   * three TextInputEditText fields, would still compile but would bind the wrong views.
   */
  protected FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, Button backButton, TextInputEditText emailEditText, AppBarLayout feedbackAppBar, CollapsingToolbarLayout feedbackCollapsingToolbar, TextInputEditText feedbackEditText, ImageView feedbackImage, ConstraintLayout feedbackLayout, TextInputEditText nameEditText, TextInputLayout nameInputLayout, CircularProgressIndicator progressIndicator, View separatorLine, Button submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.emailEditText = emailEditText;
    this.feedbackAppBar = feedbackAppBar;
    this.feedbackCollapsingToolbar = feedbackCollapsingToolbar;
    this.feedbackEditText = feedbackEditText;
    this.feedbackImage = feedbackImage;
    this.feedbackLayout = feedbackLayout;
    this.nameEditText = nameEditText;
    this.nameInputLayout = nameInputLayout;
    this.progressIndicator = progressIndicator;
    this.separatorLine = separatorLine;
    this.submitButton = submitButton;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates, so every inflation uses the same
    // path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Standard LayoutInflater rules apply: if attachToRoot is true the result is already a child
    // of root and must not be added again; a non-null root supplies layout params.
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view comes back detached and without container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false attach return the tree unattached, ready for the caller to add it.
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, null, false, component);
  }

  public static FragmentFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_feedback layout; the base bind picks the
    // binding class from that id, which makes the cast valid.
    return (FragmentFeedbackBinding)bind(component, view, R.layout.fragment_feedback);
  }
}
