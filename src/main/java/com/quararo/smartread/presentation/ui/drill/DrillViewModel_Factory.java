/*
 * Builds DrillViewModel instances from a single repository provider. create() only stores the
 * provider. Each get() asks it for a repository and passes that to newInstance, which calls the
 * constructor, so every get() yields a new view model.
 */
package com.quararo.smartread.presentation.ui.drill;

import com.quararo.smartread.domain.repositoy.SmartReadRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DrillViewModel_Factory implements Factory<DrillViewModel> {
  private final Provider<SmartReadRepository> repositoryProvider;

  public DrillViewModel_Factory(Provider<SmartReadRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DrillViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static DrillViewModel_Factory create(
      Provider<SmartReadRepository> repositoryProvider) {
    return new DrillViewModel_Factory(repositoryProvider);
  }

  // Lets a caller that already holds a repository build the view model directly, without a
  // provider.
  public static DrillViewModel newInstance(SmartReadRepository repository) {
    return new DrillViewModel(repository);
  }
}
