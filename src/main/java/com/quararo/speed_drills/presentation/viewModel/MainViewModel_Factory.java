/*
 * Builds MainViewModel instances for Dagger from providers of a SpeedDrillQuizRepository, a
 * NewPlanRepository and a PreferenceManager. get() resolves them in that order and passes them to
 * newInstance, which calls the MainViewModel constructor, so every get() returns a new view model.
 * create is a static equivalent of the constructor, and newInstance lets callers that already hold
 * the three dependencies build the view model without providers.
 */
package com.quararo.speed_drills.presentation.viewModel;

import com.quararo.speed_drills.domain.SpeedDrillQuizRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import smk.smartkeeda.datastore.PreferenceManager;
import smk.smartkeeda.domain.repository.NewPlanRepository;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<SpeedDrillQuizRepository> repositoryProvider;

  /**
   * Unlike the quiz repository, this repository type is imported from the
   * smk.smartkeeda.domain.repository package rather than this module's own domain package.
   */
  private final Provider<NewPlanRepository> planRepositoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public MainViewModel_Factory(Provider<SpeedDrillQuizRepository> repositoryProvider,
      Provider<NewPlanRepository> planRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.planRepositoryProvider = planRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public MainViewModel get() {
    return newInstance(repositoryProvider.get(), planRepositoryProvider.get(), preferenceManagerProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<SpeedDrillQuizRepository> repositoryProvider,
      Provider<NewPlanRepository> planRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new MainViewModel_Factory(repositoryProvider, planRepositoryProvider, preferenceManagerProvider);
  }

  public static MainViewModel newInstance(SpeedDrillQuizRepository repository,
      NewPlanRepository planRepository, PreferenceManager preferenceManager) {
    return new MainViewModel(repository, planRepository, preferenceManager);
  }
}
