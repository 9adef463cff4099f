/*
 * Gives Dagger the Boolean flag from DrillViewModel_HiltModules.KeyModule. get() and the static
 * provide() both forward to KeyModule.provide(), so the result is always true. create() hands back
 * a single shared instance, built the first time InstanceHolder is initialized.
 */
package com.quararo.smartread.presentation.ui.drill;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DrillViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DrillViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DrillViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DrillViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DrillViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
