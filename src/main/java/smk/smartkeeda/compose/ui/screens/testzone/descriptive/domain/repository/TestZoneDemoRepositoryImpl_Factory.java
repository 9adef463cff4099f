/*
 * Dagger factory for TestZoneDemoRepositoryImpl, which needs no dependencies, so one stateless
 * factory instance is shared while every get() still builds a new repository.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.repository;

import dagger.internal.Factory;

public final class TestZoneDemoRepositoryImpl_Factory implements Factory<TestZoneDemoRepositoryImpl> {
  @Override
  public TestZoneDemoRepositoryImpl get() {
    return newInstance();
  }

  public static TestZoneDemoRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TestZoneDemoRepositoryImpl newInstance() {
    return new TestZoneDemoRepositoryImpl();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE only when create() first touches this class, and class
   * initialization makes that creation happen once.
   */
  private static final class InstanceHolder {
    static final TestZoneDemoRepositoryImpl_Factory INSTANCE = new TestZoneDemoRepositoryImpl_Factory();
  }
}
