/*
 * Builds QuizViewModel instances for Dagger from a quiz repository, a user repository and a
 * PreferenceManager. The constructor only stores the three providers, so no dependency is resolved
 * until get() runs. create() wraps providers for that deferred path, while newInstance() takes
 * dependencies the caller already holds.
 */
package com.quararo.speed_drills.presentation.viewModel;

import com.quararo.speed_drills.domain.SpeedDrillQuizRepository;
import com.quararo.speed_drills.domain.SpeedDrillUserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import smk.smartkeeda.datastore.PreferenceManager;

public final class QuizViewModel_Factory implements Factory<QuizViewModel> {
  private final Provider<SpeedDrillQuizRepository> repositoryProvider;

  private final Provider<SpeedDrillUserRepository> userRepositoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public QuizViewModel_Factory(Provider<SpeedDrillQuizRepository> repositoryProvider,
      Provider<SpeedDrillUserRepository> userRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public QuizViewModel get() {
    // Each call queries all three providers again, in argument order from left to right, and
    // returns a new QuizViewModel, so repeated calls never hand back the same view model.
    return newInstance(repositoryProvider.get(), userRepositoryProvider.get(), preferenceManagerProvider.get());
  }

  public static QuizViewModel_Factory create(
      Provider<SpeedDrillQuizRepository> repositoryProvider,
      Provider<SpeedDrillUserRepository> userRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new QuizViewModel_Factory(repositoryProvider, userRepositoryProvider, preferenceManagerProvider);
  }

  public static QuizViewModel newInstance(SpeedDrillQuizRepository repository,
      SpeedDrillUserRepository userRepository, PreferenceManager preferenceManager) {
    return new QuizViewModel(repository, userRepository, preferenceManager);
  }
}
