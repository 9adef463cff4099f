/*
 * Shared Factory for QuizViewModel's boolean key-map entry; get() boxes KeyModule.provide(), which
 * always returns true.
 */
package com.quararo.speed_drills.presentation.viewModel;

import dagger.internal.Factory;

public final class QuizViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QuizViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QuizViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialised once, on the first create() call, so every caller receives
   * this same INSTANCE.
   */
  private static final class InstanceHolder {
    static final QuizViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuizViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
