/*
 * Builds a DrillAnalysisViewModel on each get() call by reading the preference manager and
 * repository from their providers and passing them to newInstance, which calls the constructor
 * directly. create wraps the two providers, and newInstance can be used with already resolved
 * values.
 */
package com.quararo.smartread.presentation.ui.myTests;

import com.quararo.smartread.domain.repositoy.SmartReadRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import smk.smartkeeda.datastore.PreferenceManager;

public final class DrillAnalysisViewModel_Factory implements Factory<DrillAnalysisViewModel> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<SmartReadRepository> repositoryProvider;

  public DrillAnalysisViewModel_Factory(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SmartReadRepository> repositoryProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DrillAnalysisViewModel get() {
    // Providers are read left to right, preference manager first, which matches the constructor's
    // parameter order.
    return newInstance(preferenceManagerProvider.get(), repositoryProvider.get());
  }

  public static DrillAnalysisViewModel_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SmartReadRepository> repositoryProvider) {
    return new DrillAnalysisViewModel_Factory(preferenceManagerProvider, repositoryProvider);
  }

  /**
   * Argument order here differs from VideosViewModel_Factory, which takes the repository first.
   */
  public static DrillAnalysisViewModel newInstance(PreferenceManager preferenceManager,
      SmartReadRepository repository) {
    return new DrillAnalysisViewModel(preferenceManager, repository);
  }
}
