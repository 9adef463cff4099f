/*
 * Creates AnalysisViewModel instances for Dagger. It holds providers for the SmartReadRepository
 * interface, the concrete GrammarRepository and a PreferenceManager. get pulls one value from each
 * and passes them, in that order, through newInstance to the view model constructor. Because the
 * main repository is requested by its interface type, the view model receives whichever
 * implementation is bound to SmartReadRepository.
 */
package com.quararo.smartread.presentation.refactoredUi.revision.mastery;

import com.quararo.smartread.data.repository.GrammarRepository;
import com.quararo.smartread.domain.repositoy.SmartReadRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import smk.smartkeeda.datastore.PreferenceManager;

public final class AnalysisViewModel_Factory implements Factory<AnalysisViewModel> {
  private final Provider<SmartReadRepository> repositoryProvider;

  private final Provider<GrammarRepository> grammarRepositoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public AnalysisViewModel_Factory(Provider<SmartReadRepository> repositoryProvider,
      Provider<GrammarRepository> grammarRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.grammarRepositoryProvider = grammarRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public AnalysisViewModel get() {
    // A separate view model is built on each call, and the factory keeps no instance.
    return newInstance(repositoryProvider.get(), grammarRepositoryProvider.get(), preferenceManagerProvider.get());
  }

  public static AnalysisViewModel_Factory create(Provider<SmartReadRepository> repositoryProvider,
      Provider<GrammarRepository> grammarRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new AnalysisViewModel_Factory(repositoryProvider, grammarRepositoryProvider, preferenceManagerProvider);
  }

  /**
   * Despite their names, these parameters hold the resolved objects, not providers.
   */
  public static AnalysisViewModel newInstance(SmartReadRepository repositoryProvider,
      GrammarRepository grammarRepositoryProvider, PreferenceManager preferenceManagerProvider) {
    return new AnalysisViewModel(repositoryProvider, grammarRepositoryProvider, preferenceManagerProvider);
  }
}
