/*
 * Builds CaViewModel instances for Dagger from two providers, one for the repository and one for
 * the preference manager. create() only stores the providers and resolves nothing. Each get() call
 * asks both providers for a value and passes them to newInstance, which calls the constructor.
 */
package com.quararo.smartread.presentation.ui.caPro;

import com.quararo.smartread.domain.repositoy.SmartReadRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import smk.smartkeeda.datastore.PreferenceManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CaViewModel_Factory implements Factory<CaViewModel> {
  private final Provider<SmartReadRepository> repositoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public CaViewModel_Factory(Provider<SmartReadRepository> repositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public CaViewModel get() {
    // The repository provider is queried before the preference manager. Because newInstance always
    // calls the constructor, every get() returns a new view model rather than a cached one.
    return newInstance(repositoryProvider.get(), preferenceManagerProvider.get());
  }

  public static CaViewModel_Factory create(
      Provider<SmartReadRepository> repositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new CaViewModel_Factory(repositoryProvider, preferenceManagerProvider);
  }

  public static CaViewModel newInstance(SmartReadRepository repository,
      PreferenceManager preferenceManager) {
    return new CaViewModel(repository, preferenceManager);
  }
}
