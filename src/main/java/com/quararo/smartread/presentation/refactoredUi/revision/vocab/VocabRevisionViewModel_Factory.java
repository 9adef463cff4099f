/*
 * Creates VocabRevisionViewModel instances for Dagger from a SmartReadRepository provider and a
 * PreferenceManager provider. Each get call resolves both and passes them, repository first, to
 * the constructor.
 */
package com.quararo.smartread.presentation.refactoredUi.revision.vocab;

import com.quararo.smartread.domain.repositoy.SmartReadRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import smk.smartkeeda.datastore.PreferenceManager;

public final class VocabRevisionViewModel_Factory implements Factory<VocabRevisionViewModel> {
  private final Provider<SmartReadRepository> repositoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public VocabRevisionViewModel_Factory(Provider<SmartReadRepository> repositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public VocabRevisionViewModel get() {
    // Both providers are resolved on every call, and a separate view model is built each time;
    // this factory keeps no instance.
    return newInstance(repositoryProvider.get(), preferenceManagerProvider.get());
  }

  public static VocabRevisionViewModel_Factory create(
      Provider<SmartReadRepository> repositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new VocabRevisionViewModel_Factory(repositoryProvider, preferenceManagerProvider);
  }

  /**
   * Builds directly from resolved values. The parameter names say provider, but they hold the
   * repository and the preference manager themselves.
   */
  public static VocabRevisionViewModel newInstance(SmartReadRepository repositoryProvider,
      PreferenceManager preferenceManagerProvider) {
    return new VocabRevisionViewModel(repositoryProvider, preferenceManagerProvider);
  }
}
