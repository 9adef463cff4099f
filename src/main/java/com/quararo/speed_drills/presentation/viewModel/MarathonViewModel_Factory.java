/*
 * Builds MarathonViewModel instances for Dagger from a quiz repository and a PreferenceManager.
 * The constructor only stores the two providers, so neither dependency is fetched until get()
 * runs, which then hands both to newInstance().
 */
package com.quararo.speed_drills.presentation.viewModel;

import com.quararo.speed_drills.domain.SpeedDrillQuizRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import smk.smartkeeda.datastore.PreferenceManager;

public final class MarathonViewModel_Factory implements Factory<MarathonViewModel> {
  private final Provider<SpeedDrillQuizRepository> repositoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public MarathonViewModel_Factory(Provider<SpeedDrillQuizRepository> repositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public MarathonViewModel get() {
    // Each call asks both providers again and returns a new view model. Java evaluates arguments
    // left to right, so the repository is obtained before the preference manager.
    return newInstance(repositoryProvider.get(), preferenceManagerProvider.get());
  }

  public static MarathonViewModel_Factory create(
      Provider<SpeedDrillQuizRepository> repositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new MarathonViewModel_Factory(repositoryProvider, preferenceManagerProvider);
  }

  public static MarathonViewModel newInstance(SpeedDrillQuizRepository repository,
      PreferenceManager preferenceManager) {
    return new MarathonViewModel(repository, preferenceManager);
  }
}
