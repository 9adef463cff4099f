/*
 * Holds typed references to the views of R.layout.fragment_quizzes, a list screen with a category
 * chip group, and the static ways to create or attach them. The protected constructor assigns each
 * public field once from arguments the concrete subclass supplies. Every inflate and bind overload
 * reaches ViewDataBinding with this layout's id and a binding component.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import smk.smartkeeda.R;

public abstract class FragmentQuizzesBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  /**
   * This field holds the included no-internet layout's binding object rather than a view, so its
   * views are reached through that binding.
   */
  @NonNull
  public final LayoutNoInternetBinding noInternetLayout;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final ChipGroup quizCategorySelectLayout;

  @NonNull
  public final ConstraintLayout quizzesLayout;

  @NonNull
  public final RecyclerView quizzesRecyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * Stores exactly what the subclass passes. The parameter order here must match the subclass's
   * super(...) call.
   */
  protected FragmentQuizzesBinding(Object _bindingComponent, View _root, int _localFieldCount, Button backButton, LayoutNoInternetBinding noInternetLayout, CircularProgressIndicator progressIndicator, ChipGroup quizCategorySelectLayout, ConstraintLayout quizzesLayout, RecyclerView quizzesRecyclerView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.noInternetLayout = noInternetLayout;
    this.progressIndicator = progressIndicator;
    this.quizCategorySelectLayout = quizCategorySelectLayout;
    this.quizzesLayout = quizzesLayout;
    this.quizzesRecyclerView = quizzesRecyclerView;
    this.titleText = titleText;
  }

  @NonNull
  public static FragmentQuizzesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_quizzes. root supplies layout parameters and, when attachToRoot is true,
   * receives the new tree.
   */
  @NonNull
  @Deprecated
  public static FragmentQuizzesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQuizzesBinding>inflateInternal(inflater, R.layout.fragment_quizzes, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuizzesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must place getRoot() into a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuizzesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentQuizzesBinding>inflateInternal(inflater, R.layout.fragment_quizzes, null, false, component);
  }

  /**
   * Wraps an existing tree built from fragment_quizzes and casts the untyped ViewDataBinding
   * result to this class.
   */
  public static FragmentQuizzesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuizzesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentQuizzesBinding)bind(component, view, R.layout.fragment_quizzes);
  }
}
