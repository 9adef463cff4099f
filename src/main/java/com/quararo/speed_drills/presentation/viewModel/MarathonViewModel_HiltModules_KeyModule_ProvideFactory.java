/*
 * Shared Factory for MarathonViewModel's boolean key-map entry; get() boxes the result of
 * KeyModule.provide(), which is always true.
 */
package com.quararo.speed_drills.presentation.viewModel;

import dagger.internal.Factory;

public final class MarathonViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MarathonViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MarathonViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built when create() first touches this holder. Class initialisation runs once, so
   * every caller gets the same object, even when the first calls are concurrent.
   */
  private static final class InstanceHolder {
    static final MarathonViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarathonViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
