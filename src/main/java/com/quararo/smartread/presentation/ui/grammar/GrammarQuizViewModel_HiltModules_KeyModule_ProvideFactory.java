/*
 * Supplies the KeyModule map value as a Factory. get() boxes what provide() returns, and provide()
 * calls KeyModule.provide(), so the value is always true.
 */
package com.quararo.smartread.presentation.ui.grammar;

import dagger.internal.Factory;

public final class GrammarQuizViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GrammarQuizViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GrammarQuizViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization creates INSTANCE once, on first access, so every create() call hands back
   * the same object.
   */
  private static final class InstanceHolder {
    static final GrammarQuizViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GrammarQuizViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
