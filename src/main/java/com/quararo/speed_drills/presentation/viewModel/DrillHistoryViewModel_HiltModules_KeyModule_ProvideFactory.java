/*
 * Supplies the DrillHistoryViewModel key-module boolean to Dagger: get and provide both delegate
 * to KeyModule.provide, which returns true. create hands out one shared instance, built on first
 * access to the holder class.
 */
package com.quararo.speed_drills.presentation.viewModel;

import dagger.internal.Factory;

public final class DrillHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DrillHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DrillHistoryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DrillHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DrillHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
