/*
 * Builds a RevAnalysisViewModel each time get() runs by reading the preference manager, repository
 * and SrgRepository providers in that order and handing the values to newInstance. create stores
 * the three providers, and newInstance calls the constructor directly with resolved values.
 */
package com.quararo.smartread.presentation.viewmodel;

import com.quararo.smartread.domain.repositoy.SmartReadRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import smk.smartkeeda.datastore.PreferenceManager;
import smk.smartkeeda.domain.repository.SrgRepository;

public final class RevAnalysisViewModel_Factory implements Factory<RevAnalysisViewModel> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<SmartReadRepository> repositoryProvider;

  /**
   * SrgRepository is the one dependency here that none of the other factories shown use.
   */
  private final Provider<SrgRepository> srgRepositoryProvider;

  public RevAnalysisViewModel_Factory(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SmartReadRepository> repositoryProvider,
      Provider<SrgRepository> srgRepositoryProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.srgRepositoryProvider = srgRepositoryProvider;
  }

  @Override
  public RevAnalysisViewModel get() {
    // Every call reads all three providers again, so each result is a new view model even when the
    // providers return the same objects.
    return newInstance(preferenceManagerProvider.get(), repositoryProvider.get(), srgRepositoryProvider.get());
  }

  public static RevAnalysisViewModel_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SmartReadRepository> repositoryProvider,
      Provider<SrgRepository> srgRepositoryProvider) {
    return new RevAnalysisViewModel_Factory(preferenceManagerProvider, repositoryProvider, srgRepositoryProvider);
  }

  public static RevAnalysisViewModel newInstance(PreferenceManager preferenceManager,
      SmartReadRepository repository, SrgRepository srgRepository) {
    return new RevAnalysisViewModel(preferenceManager, repository, srgRepository);
  }
}
