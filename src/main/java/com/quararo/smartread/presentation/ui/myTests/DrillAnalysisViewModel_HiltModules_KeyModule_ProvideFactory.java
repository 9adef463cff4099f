/*
 * Supplies the key module's entry value, always true, through a single factory instance that
 * create() returns.
 */
package com.quararo.smartread.presentation.ui.myTests;

import dagger.internal.Factory;

public final class DrillAnalysisViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DrillAnalysisViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DrillAnalysisViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder once, on the first create() call, so INSTANCE needs no
   * locking.
   */
  private static final class InstanceHolder {
    static final DrillAnalysisViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DrillAnalysisViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
