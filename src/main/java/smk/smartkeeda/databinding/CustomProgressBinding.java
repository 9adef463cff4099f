/*
 * View binding for the custom_progress layout, whose RelativeLayout root is its only exposed view.
 * inflate always inflates without attaching and then adds the root to the parent itself when
 * asked. bind wraps the root after a null check.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import smk.smartkeeda.R;

public final class CustomProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private CustomProgressBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to attach to and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself rather than the parent; a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.custom_progress, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomProgressBinding bind(@NonNull View rootView) {
    // An explicit check because @NonNull is not enforced at run time; the message names the
    // missing argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast assumes the view is this layout's RelativeLayout root, and any other view type
    // fails with ClassCastException.
    return new CustomProgressBinding((RelativeLayout) rootView);
  }
}
