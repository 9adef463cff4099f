/*
 * Builds an AuthViewModel on each get() call by reading the preference manager and then the
 * repository from their providers. create stores the two providers, and newInstance calls the
 * constructor with resolved values.
 */
package com.quararo.smartread.presentation.viewmodel;

import com.quararo.smartread.domain.repositoy.SmartReadRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import smk.smartkeeda.datastore.PreferenceManager;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<SmartReadRepository> repositoryProvider;

  public AuthViewModel_Factory(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SmartReadRepository> repositoryProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AuthViewModel get() {
    // Left-to-right evaluation reads the preference manager provider first, so if that provider
    // throws, the repository provider is never read.
    return newInstance(preferenceManagerProvider.get(), repositoryProvider.get());
  }

  public static AuthViewModel_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SmartReadRepository> repositoryProvider) {
    return new AuthViewModel_Factory(preferenceManagerProvider, repositoryProvider);
  }

  public static AuthViewModel newInstance(PreferenceManager preferenceManager,
      SmartReadRepository repository) {
    return new AuthViewModel(preferenceManager, repository);
  }
}
