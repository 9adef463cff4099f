/*
 * Builds GrammarMasteryViewModel instances for the injection graph. The constructor stores two
 * providers. Each get() call then pulls one SmartReadRepository and one GrammarRepository from
 * them and passes both to newInstance.
 */
package com.quararo.smartread.presentation.ui.grammar;

import com.quararo.smartread.data.repository.GrammarRepository;
import com.quararo.smartread.domain.repositoy.SmartReadRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GrammarMasteryViewModel_Factory implements Factory<GrammarMasteryViewModel> {
  private final Provider<SmartReadRepository> repositoryProvider;

  private final Provider<GrammarRepository> grammarRepositoryProvider;

  public GrammarMasteryViewModel_Factory(Provider<SmartReadRepository> repositoryProvider,
      Provider<GrammarRepository> grammarRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.grammarRepositoryProvider = grammarRepositoryProvider;
  }

  /**
   * Makes a new view model on every call. Whether the two repositories are shared between calls
   * depends on how the injected providers are scoped.
   */
  @Override
  public GrammarMasteryViewModel get() {
    return newInstance(repositoryProvider.get(), grammarRepositoryProvider.get());
  }

  public static GrammarMasteryViewModel_Factory create(
      Provider<SmartReadRepository> repositoryProvider,
      Provider<GrammarRepository> grammarRepositoryProvider) {
    return new GrammarMasteryViewModel_Factory(repositoryProvider, grammarRepositoryProvider);
  }

  /**
   * Builds the view model directly when both repositories are already at hand, with no providers
   * involved.
   */
  public static GrammarMasteryViewModel newInstance(SmartReadRepository repository,
      GrammarRepository grammarRepository) {
    return new GrammarMasteryViewModel(repository, grammarRepository);
  }
}
