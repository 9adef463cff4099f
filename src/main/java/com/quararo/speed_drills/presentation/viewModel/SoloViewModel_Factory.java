/*
 * Builds SoloViewModel instances for Dagger from a quiz repository and a PreferenceManager. The
 * constructor only stores the two providers, so nothing is resolved until get() runs, which then
 * passes both values to newInstance().
 */
package com.quararo.speed_drills.presentation.viewModel;

import com.quararo.speed_drills.domain.SpeedDrillQuizRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import smk.smartkeeda.datastore.PreferenceManager;

public final class SoloViewModel_Factory implements Factory<SoloViewModel> {
  private final Provider<SpeedDrillQuizRepository> quizRepositoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public SoloViewModel_Factory(Provider<SpeedDrillQuizRepository> quizRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.quizRepositoryProvider = quizRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public SoloViewModel get() {
    // Each call fetches both dependencies anew, the repository before the preference manager
    // because arguments are evaluated left to right, and returns a new view model.
    return newInstance(quizRepositoryProvider.get(), preferenceManagerProvider.get());
  }

  public static SoloViewModel_Factory create(
      Provider<SpeedDrillQuizRepository> quizRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new SoloViewModel_Factory(quizRepositoryProvider, preferenceManagerProvider);
  }

  public static SoloViewModel newInstance(SpeedDrillQuizRepository quizRepository,
      PreferenceManager preferenceManager) {
    return new SoloViewModel(quizRepository, preferenceManager);
  }
}
