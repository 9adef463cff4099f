/*
 * Builds a LiteDrillViewModel by reading the repository from its provider on each get() call, so
 * each call constructs a fresh view model.
 */
package com.quararo.smartread.presentation.ui.lite;

import com.quararo.smartread.domain.repositoy.SmartReadRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LiteDrillViewModel_Factory implements Factory<LiteDrillViewModel> {
  private final Provider<SmartReadRepository> repositoryProvider;

  public LiteDrillViewModel_Factory(Provider<SmartReadRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LiteDrillViewModel get() {
    // Whether view models share one repository depends on the provider's scope, not on this
    // factory.
    return newInstance(repositoryProvider.get());
  }

  public static LiteDrillViewModel_Factory create(Provider<SmartReadRepository> repositoryProvider) {
    return new LiteDrillViewModel_Factory(repositoryProvider);
  }

  public static LiteDrillViewModel newInstance(SmartReadRepository repository) {
    return new LiteDrillViewModel(repository);
  }
}
