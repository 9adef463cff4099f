/*
 * Supplies the key module's map entry value, which is always true, through one shared factory
 * instance.
 */
package com.quararo.smartread.presentation.viewmodel;

import dagger.internal.Factory;

public final class RevAnalysisViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RevAnalysisViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RevAnalysisViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM creates INSTANCE once, on the first create() call, and class initialization makes that
   * thread-safe.
   */
  private static final class InstanceHolder {
    static final RevAnalysisViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RevAnalysisViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
