/*
 * Wraps VocabRevisionViewModel_HiltModules.KeyModule.provide as a Dagger Boolean factory. create
 * returns one shared, stateless instance, made the first time the holder class is accessed.
 */
package com.quararo.smartread.presentation.refactoredUi.revision.vocab;

import dagger.internal.Factory;

public final class VocabRevisionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true from provide into a Boolean.
    return provide();
  }

  public static VocabRevisionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VocabRevisionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final VocabRevisionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VocabRevisionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
