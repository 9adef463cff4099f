/*
 * Supplies KeyModule's boolean map entry through one shared factory. create() returns the holder's
 * single instance, and get() boxes the true returned by KeyModule.provide().
 */
package smk.smartkeeda.compose.viewmodel;

import dagger.internal.Factory;

public final class TestZoneViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TestZoneViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TestZoneViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes the holder class only on the first create() call, so the instance is
     * built lazily, exactly once.
     */
    static final TestZoneViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TestZoneViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
