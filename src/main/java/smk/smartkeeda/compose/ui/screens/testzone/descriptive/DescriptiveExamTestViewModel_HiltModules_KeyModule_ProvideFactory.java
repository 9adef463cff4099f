/*
 * Wraps KeyModule's constant true flag for DescriptiveExamTestViewModel as a Dagger Factory. Both
 * get and the static provide delegate to KeyModule.provide, and create always returns one shared
 * instance from a holder class initialised on first use.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive;

import dagger.internal.Factory;

public final class DescriptiveExamTestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DescriptiveExamTestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DescriptiveExamTestViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DescriptiveExamTestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DescriptiveExamTestViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
