/*
 * Supplies the key module's map entry value, which is always true, through one shared factory
 * instance.
 */
package com.quararo.smartread.presentation.ui.lite;

import dagger.internal.Factory;

public final class LiteDrillViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LiteDrillViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LiteDrillViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM creates INSTANCE once, on the first create() call, and class initialization makes that
   * thread-safe.
   */
  private static final class InstanceHolder {
    static final LiteDrillViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LiteDrillViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
