/*
 * Exposes the diagnostic test history screen's views, including a RecyclerView, empty-state and
 * progress views, and a nested LayoutNoInternetBinding for the included no-internet layout. Static
 * inflate and bind overloads create the binding for fragment_diagnostic_test_history. Those
 * without a component use DataBindingUtil's default and delegate to deprecated overloads that call
 * ViewDataBinding with that layout id. The protected constructor stores the views and the nested
 * binding a subclass passes in.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import smk.smartkeeda.R;

public abstract class FragmentDiagnosticTestHistoryBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final RecyclerView diagonasticHistoryRecyclerView;

  @NonNull
  public final AppBarLayout myDiagonasticAppBar;

  @NonNull
  public final CollapsingToolbarLayout myDiagonasticCollapsingToolbar;

  @NonNull
  public final ImageView myDiagonasticImage;

  @NonNull
  public final ConstraintLayout myDiagonasticLayout;

  @NonNull
  public final NestedScrollView myDiagonasticScrollView;

  @NonNull
  public final ConstraintLayout noDiagnosticHistoryLayout;

  /**
   * A binding object rather than a View, so the included layout's views are reached through its
   * own fields.
   */
  @NonNull
  public final LayoutNoInternetBinding noInternetLayout;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  /**
   * noInternetLayout comes ninth here. A subclass must pass the included binding in that position,
   * whatever slot it occupies in its own array.
   */
  protected FragmentDiagnosticTestHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, Button backButton, RecyclerView diagonasticHistoryRecyclerView, AppBarLayout myDiagonasticAppBar, CollapsingToolbarLayout myDiagonasticCollapsingToolbar, ImageView myDiagonasticImage, ConstraintLayout myDiagonasticLayout, NestedScrollView myDiagonasticScrollView, ConstraintLayout noDiagnosticHistoryLayout, LayoutNoInternetBinding noInternetLayout, CircularProgressIndicator progressIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.diagonasticHistoryRecyclerView = diagonasticHistoryRecyclerView;
    this.myDiagonasticAppBar = myDiagonasticAppBar;
    this.myDiagonasticCollapsingToolbar = myDiagonasticCollapsingToolbar;
    this.myDiagonasticImage = myDiagonasticImage;
    this.myDiagonasticLayout = myDiagonasticLayout;
    this.myDiagonasticScrollView = myDiagonasticScrollView;
    this.noDiagnosticHistoryLayout = noDiagnosticHistoryLayout;
    this.noInternetLayout = noInternetLayout;
    this.progressIndicator = progressIndicator;
  }

  @NonNull
  public static FragmentDiagnosticTestHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component; root and attachToRoot keep LayoutInflater's meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiagnosticTestHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the history layout along with its included no-internet layout, and
    // returns the binding typed as this class.
    return ViewDataBinding.<FragmentDiagnosticTestHistoryBinding>inflateInternal(inflater, R.layout.fragment_diagnostic_test_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDiagnosticTestHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiagnosticTestHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the caller adds the returned root to a view tree.
    return ViewDataBinding.<FragmentDiagnosticTestHistoryBinding>inflateInternal(inflater, R.layout.fragment_diagnostic_test_history, null, false, component);
  }

  public static FragmentDiagnosticTestHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiagnosticTestHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_diagnostic_test_history; the cast relies on the binding
    // found for that layout.
    return (FragmentDiagnosticTestHistoryBinding)bind(component, view, R.layout.fragment_diagnostic_test_history);
  }
}
