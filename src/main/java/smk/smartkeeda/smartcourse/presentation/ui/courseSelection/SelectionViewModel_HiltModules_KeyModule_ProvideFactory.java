/*
 * Supplies the SelectionViewModel key-map marker as a Dagger factory; get() boxes the true
 * returned by KeyModule.provide().
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseSelection;

import dagger.internal.Factory;

public final class SelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SelectionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building the shared INSTANCE until create() first runs, and class
   * initialization makes that happen once.
   */
  private static final class InstanceHolder {
    static final SelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
