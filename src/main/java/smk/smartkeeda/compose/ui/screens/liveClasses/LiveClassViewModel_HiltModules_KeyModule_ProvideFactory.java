/*
 * Exposes KeyModule's constant true as a Dagger factory. create hands back a single instance from
 * a nested holder class, initialised on first use. get boxes the value returned by provide.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses;

import dagger.internal.Factory;

public final class LiveClassViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LiveClassViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LiveClassViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final LiveClassViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LiveClassViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
