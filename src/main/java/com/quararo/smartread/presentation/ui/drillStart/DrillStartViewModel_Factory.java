/*
 * Builds DrillStartViewModel instances from one repository provider. create() just wraps the
 * provider and does not call it. Each get() fetches a repository at that moment and routes it
 * through newInstance to the constructor, so repeated get() calls produce separate view models.
 */
package com.quararo.smartread.presentation.ui.drillStart;

import com.quararo.smartread.domain.repositoy.SmartReadRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DrillStartViewModel_Factory implements Factory<DrillStartViewModel> {
  private final Provider<SmartReadRepository> repositoryProvider;

  public DrillStartViewModel_Factory(Provider<SmartReadRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DrillStartViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static DrillStartViewModel_Factory create(
      Provider<SmartReadRepository> repositoryProvider) {
    return new DrillStartViewModel_Factory(repositoryProvider);
  }

  // Builds the view model straight from a repository the caller supplies, with no provider lookup.
  public static DrillStartViewModel newInstance(SmartReadRepository repository) {
    return new DrillStartViewModel(repository);
  }
}
