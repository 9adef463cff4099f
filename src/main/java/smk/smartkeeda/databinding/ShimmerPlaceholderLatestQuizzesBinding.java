/*
 * Gives R.layout.shimmer_placeholder_latest_quizzes a ViewBinding holding only its root view,
 * created either by inflating the layout or by wrapping an existing view.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import smk.smartkeeda.R;

public final class ShimmerPlaceholderLatestQuizzesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ShimmerPlaceholderLatestQuizzesBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerPlaceholderLatestQuizzesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerPlaceholderLatestQuizzesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so parent affects only layout
    // parameters unless attachToParent is true.
    View root = inflater.inflate(R.layout.shimmer_placeholder_latest_quizzes, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and it throws NullPointerException if parent
      // is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerPlaceholderLatestQuizzesBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null view is rejected here with a
    // NullPointerException before any binding is built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShimmerPlaceholderLatestQuizzesBinding(rootView);
  }
}
