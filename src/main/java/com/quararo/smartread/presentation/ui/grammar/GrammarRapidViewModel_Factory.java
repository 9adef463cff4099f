/*
 * Builds GrammarRapidViewModel instances for the injection graph. The constructor stores two
 * providers. Each get() call takes one SmartReadRepository and one GrammarRepository from them and
 * hands both to newInstance.
 */
package com.quararo.smartread.presentation.ui.grammar;

import com.quararo.smartread.data.repository.GrammarRepository;
import com.quararo.smartread.domain.repositoy.SmartReadRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GrammarRapidViewModel_Factory implements Factory<GrammarRapidViewModel> {
  private final Provider<SmartReadRepository> repositoryProvider;

  private final Provider<GrammarRepository> grammarRepositoryProvider;

  public GrammarRapidViewModel_Factory(Provider<SmartReadRepository> repositoryProvider,
      Provider<GrammarRepository> grammarRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.grammarRepositoryProvider = grammarRepositoryProvider;
  }

  /**
   * Makes a new view model on every call. Whether the repositories are shared between calls
   * depends on how the injected providers are scoped.
   */
  @Override
  public GrammarRapidViewModel get() {
    return newInstance(repositoryProvider.get(), grammarRepositoryProvider.get());
  }

  public static GrammarRapidViewModel_Factory create(
      Provider<SmartReadRepository> repositoryProvider,
      Provider<GrammarRepository> grammarRepositoryProvider) {
    return new GrammarRapidViewModel_Factory(repositoryProvider, grammarRepositoryProvider);
  }

  /**
   * Builds the view model directly when both repositories are already available, with no providers
   * involved.
   */
  public static GrammarRapidViewModel newInstance(SmartReadRepository repository,
      GrammarRepository grammarRepository) {
    return new GrammarRapidViewModel(repository, grammarRepository);
  }
}
