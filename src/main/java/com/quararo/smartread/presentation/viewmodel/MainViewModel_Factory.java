/*
 * Builds a MainViewModel from seven dependencies, a Context and six repository or preference
 * objects, each read from its own provider whenever get() runs. create only stores the providers,
 * and newInstance passes resolved values straight to the constructor, so the three parameter lists
 * must stay in the same order.
 */
package com.quararo.smartread.presentation.viewmodel;

import android.content.Context;

import com.quararo.smartread.data.repository.GrammarRepository;
import com.quararo.smartread.domain.repositoy.SmartReadRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import smk.smartkeeda.datastore.PreferenceManager;
import smk.smartkeeda.domain.repository.LegacyRepository;
import smk.smartkeeda.domain.repository.NewPlanRepository;
import smk.smartkeeda.domain.repository.YoutubeRepository;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * Each field mirrors one constructor parameter. Reordering the fields changes nothing, but the
   * get() call must keep the constructor's order.
   */
  private final Provider<SmartReadRepository> repositoryProvider;

  private final Provider<YoutubeRepository> youtubeRepositoryProvider;

  private final Provider<GrammarRepository> grammarRepositoryProvider;

  private final Provider<LegacyRepository> legacyRepositoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<NewPlanRepository> planRepositoryProvider;

  /**
   * The Context comes from a provider like any other dependency, and which Context it supplies
   * depends on that binding, not on this factory.
   */
  private final Provider<Context> contextProvider;

  public MainViewModel_Factory(Provider<SmartReadRepository> repositoryProvider,
      Provider<YoutubeRepository> youtubeRepositoryProvider,
      Provider<GrammarRepository> grammarRepositoryProvider,
      Provider<LegacyRepository> legacyRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<NewPlanRepository> planRepositoryProvider, Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.youtubeRepositoryProvider = youtubeRepositoryProvider;
    this.grammarRepositoryProvider = grammarRepositoryProvider;
    this.legacyRepositoryProvider = legacyRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.planRepositoryProvider = planRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MainViewModel get() {
    // Reads the seven providers left to right: repository, youtube, grammar, legacy, preference
    // manager, plan, then context. Every call reads them again and yields a new view model.
    return newInstance(repositoryProvider.get(), youtubeRepositoryProvider.get(), grammarRepositoryProvider.get(), legacyRepositoryProvider.get(), preferenceManagerProvider.get(), planRepositoryProvider.get(), contextProvider.get());
  }

  public static MainViewModel_Factory create(Provider<SmartReadRepository> repositoryProvider,
      Provider<YoutubeRepository> youtubeRepositoryProvider,
      Provider<GrammarRepository> grammarRepositoryProvider,
      Provider<LegacyRepository> legacyRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<NewPlanRepository> planRepositoryProvider, Provider<Context> contextProvider) {
    return new MainViewModel_Factory(repositoryProvider, youtubeRepositoryProvider, grammarRepositoryProvider, legacyRepositoryProvider, preferenceManagerProvider, planRepositoryProvider, contextProvider);
  }

  /**
   * Takes already resolved dependencies, so a caller can build the view model without any
   * providers.
   */
  public static MainViewModel newInstance(SmartReadRepository repository,
      YoutubeRepository youtubeRepository, GrammarRepository grammarRepository,
      LegacyRepository legacyRepository, PreferenceManager preferenceManager,
      NewPlanRepository planRepository, Context context) {
    return new MainViewModel(repository, youtubeRepository, grammarRepository, legacyRepository, preferenceManager, planRepository, context);
  }
}
