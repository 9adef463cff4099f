/*
 * Builds DrillHistoryViewModel instances for Dagger from a single SpeedDrillQuizRepository
 * provider. get() resolves the repository and passes it to newInstance, so every call constructs a
 * fresh view model. create is a static wrapper around the constructor, and newInstance serves
 * callers that already hold a repository.
 */
package com.quararo.speed_drills.presentation.viewModel;

import com.quararo.speed_drills.domain.SpeedDrillQuizRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DrillHistoryViewModel_Factory implements Factory<DrillHistoryViewModel> {
  private final Provider<SpeedDrillQuizRepository> repositoryProvider;

  public DrillHistoryViewModel_Factory(Provider<SpeedDrillQuizRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DrillHistoryViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static DrillHistoryViewModel_Factory create(
      Provider<SpeedDrillQuizRepository> repositoryProvider) {
    return new DrillHistoryViewModel_Factory(repositoryProvider);
  }

  public static DrillHistoryViewModel newInstance(SpeedDrillQuizRepository repository) {
    return new DrillHistoryViewModel(repository);
  }
}
