/*
 * Builds FreeDrillViewModel instances from one repository provider. create() keeps the provider
 * unresolved. Each get() requests a repository and passes it through newInstance to the
 * constructor, so each call returns a new FreeDrillViewModel bound to whatever repository the
 * provider gives then.
 */
package com.quararo.smartread.presentation.ui.freeDrills;

import com.quararo.smartread.domain.repositoy.SmartReadRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FreeDrillViewModel_Factory implements Factory<FreeDrillViewModel> {
  private final Provider<SmartReadRepository> repositoryProvider;

  public FreeDrillViewModel_Factory(Provider<SmartReadRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FreeDrillViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static FreeDrillViewModel_Factory create(
      Provider<SmartReadRepository> repositoryProvider) {
    return new FreeDrillViewModel_Factory(repositoryProvider);
  }

  // Builds the view model directly from a repository the caller passes in, skipping the provider.
  public static FreeDrillViewModel newInstance(SmartReadRepository repository) {
    return new FreeDrillViewModel(repository);
  }
}
