/*
 * Builds AuthViewModel instances for Dagger from a PreferenceManager provider and a
 * SpeedDrillUserRepository provider. get() resolves the preference manager first, then the
 * repository, and hands both to newInstance, which constructs a new AuthViewModel on every call.
 * The repository is requested through the SpeedDrillUserRepository type, so the implementation
 * that arrives is set by whatever binding backs that type.
 */
package com.quararo.speed_drills.presentation.viewModel;

import com.quararo.speed_drills.domain.SpeedDrillUserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import smk.smartkeeda.datastore.PreferenceManager;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<SpeedDrillUserRepository> repositoryProvider;

  public AuthViewModel_Factory(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SpeedDrillUserRepository> repositoryProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AuthViewModel get() {
    return newInstance(preferenceManagerProvider.get(), repositoryProvider.get());
  }

  public static AuthViewModel_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SpeedDrillUserRepository> repositoryProvider) {
    return new AuthViewModel_Factory(preferenceManagerProvider, repositoryProvider);
  }

  public static AuthViewModel newInstance(PreferenceManager preferenceManager,
      SpeedDrillUserRepository repository) {
    return new AuthViewModel(preferenceManager, repository);
  }
}
