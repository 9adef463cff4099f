/*
 * Wraps KeyModule.provide as a Dagger factory of Boolean. create returns one stateless instance,
 * built the first time the nested holder class is accessed.
 */
package com.quararo.smartread.presentation.refactoredUi.revision.mastery;

import dagger.internal.Factory;

public final class TestMasteryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true returned by provide into a Boolean.
    return provide();
  }

  public static TestMasteryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TestMasteryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TestMasteryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TestMasteryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
