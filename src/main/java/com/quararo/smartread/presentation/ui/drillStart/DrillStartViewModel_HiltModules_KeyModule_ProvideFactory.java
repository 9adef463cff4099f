/*
 * Supplies Dagger with the Boolean flag from DrillStartViewModel_HiltModules.KeyModule. get() and
 * the static provide() both call KeyModule.provide() and so always return true. create() never
 * allocates: it returns the one instance held by InstanceHolder, built on first access to that
 * holder.
 */
package com.quararo.smartread.presentation.ui.drillStart;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DrillStartViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DrillStartViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DrillStartViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DrillStartViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DrillStartViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
