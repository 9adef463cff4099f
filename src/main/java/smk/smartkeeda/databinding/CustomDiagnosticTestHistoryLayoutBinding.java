/*
 * Declares the typed binding for the diagnostic test history layout. It exposes the smartAnalysis
 * text view and the videoAnalysis container by reference and carries a DiagnosticHistory under the
 * property name diagonasticHistory. Static inflate and bind methods create or attach the binding
 * for custom_diagnostic_test_history_layout. The abstract setter makes the subclass responsible
 * for copying the history's fields into the views.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import smk.smartkeeda.R;
import smk.smartkeeda.ui.settings.model.DiagnosticHistory;

public abstract class CustomDiagnosticTestHistoryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView smartAnalysis;

  @NonNull
  public final ConstraintLayout videoAnalysis;

  @Bindable
  protected DiagnosticHistory mDiagonasticHistory;

  protected CustomDiagnosticTestHistoryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView smartAnalysis, ConstraintLayout videoAnalysis) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smartAnalysis = smartAnalysis;
    this.videoAnalysis = videoAnalysis;
  }

  public abstract void setDiagonasticHistory(@Nullable DiagnosticHistory diagonasticHistory);

  @Nullable
  public DiagnosticHistory getDiagonasticHistory() {
    return mDiagonasticHistory;
  }

  @NonNull
  public static CustomDiagnosticTestHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDiagnosticTestHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates custom_diagnostic_test_history_layout and returns its binding. When attachToRoot is
    // true, the new view is also added to root.
    return ViewDataBinding.<CustomDiagnosticTestHistoryLayoutBinding>inflateInternal(inflater, R.layout.custom_diagnostic_test_history_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomDiagnosticTestHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent-less form: the view is returned unattached, and its XML layout params are not
    // applied against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDiagnosticTestHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CustomDiagnosticTestHistoryLayoutBinding>inflateInternal(inflater, R.layout.custom_diagnostic_test_history_layout, null, false, component);
  }

  public static CustomDiagnosticTestHistoryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomDiagnosticTestHistoryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // bind works only on a view that is the root of custom_diagnostic_test_history_layout, because
    // the binding is looked up by that layout id before the cast.
    return (CustomDiagnosticTestHistoryLayoutBinding)bind(component, view, R.layout.custom_diagnostic_test_history_layout);
  }
}
