/*
 * Builds GrammarViewModel instances for the injection graph from three providers stored at
 * construction. Each get() call pulls a PreferenceManager, a GrammarRepository and a
 * SmartReadRepository and passes them to newInstance.
 */
package com.quararo.smartread.presentation.ui.grammar;

import com.quararo.smartread.data.repository.GrammarRepository;
import com.quararo.smartread.domain.repositoy.SmartReadRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import smk.smartkeeda.datastore.PreferenceManager;

public final class GrammarViewModel_Factory implements Factory<GrammarViewModel> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<GrammarRepository> grammarRepositoryProvider;

  private final Provider<SmartReadRepository> repositoryProvider;

  public GrammarViewModel_Factory(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<GrammarRepository> grammarRepositoryProvider,
      Provider<SmartReadRepository> repositoryProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.grammarRepositoryProvider = grammarRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Reads the providers in constructor parameter order and makes a new view model on every call.
   * Whether the three dependencies are shared across calls depends on the scope of the injected
   * providers.
   */
  @Override
  public GrammarViewModel get() {
    return newInstance(preferenceManagerProvider.get(), grammarRepositoryProvider.get(), repositoryProvider.get());
  }

  public static GrammarViewModel_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<GrammarRepository> grammarRepositoryProvider,
      Provider<SmartReadRepository> repositoryProvider) {
    return new GrammarViewModel_Factory(preferenceManagerProvider, grammarRepositoryProvider, repositoryProvider);
  }

  /**
   * The argument order differs from the other grammar factories: the preference manager comes
   * first and SmartReadRepository last, matching the GrammarViewModel constructor.
   */
  public static GrammarViewModel newInstance(PreferenceManager preferenceManager,
      GrammarRepository grammarRepository, SmartReadRepository repository) {
    return new GrammarViewModel(preferenceManager, grammarRepository, repository);
  }
}
