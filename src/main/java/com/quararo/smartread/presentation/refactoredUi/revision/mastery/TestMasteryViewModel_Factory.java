/*
 * Creates TestMasteryViewModel instances for Dagger from a single SmartReadRepository provider. It
 * resolves the provider on each get call and passes the value to the constructor.
 */
package com.quararo.smartread.presentation.refactoredUi.revision.mastery;

import com.quararo.smartread.domain.repositoy.SmartReadRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TestMasteryViewModel_Factory implements Factory<TestMasteryViewModel> {
  private final Provider<SmartReadRepository> repositoryProvider;

  public TestMasteryViewModel_Factory(Provider<SmartReadRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TestMasteryViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static TestMasteryViewModel_Factory create(
      Provider<SmartReadRepository> repositoryProvider) {
    return new TestMasteryViewModel_Factory(repositoryProvider);
  }

  /**
   * Despite its name, the parameter is the resolved repository. This path does not use the
   * provider at all.
   */
  public static TestMasteryViewModel newInstance(SmartReadRepository repositoryProvider) {
    return new TestMasteryViewModel(repositoryProvider);
  }
}
