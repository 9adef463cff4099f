/*
 * Exposes the Boolean flag from FreeDrillViewModel_HiltModules.KeyModule to Dagger. get() and the
 * static provide() both return KeyModule.provide(), which is always true. create() returns the
 * single instance stored in InstanceHolder, which is constructed the first time that holder class
 * is used.
 */
package com.quararo.smartread.presentation.ui.freeDrills;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FreeDrillViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FreeDrillViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FreeDrillViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final FreeDrillViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FreeDrillViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
