/*
 * Hands Dagger the Boolean flag declared in CaViewModel_HiltModules.KeyModule. get() and the
 * static provide() both delegate to KeyModule.provide(), so they always yield true. create()
 * returns one shared instance, which is built when InstanceHolder is first initialized.
 */
package com.quararo.smartread.presentation.ui.caPro;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CaViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CaViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
