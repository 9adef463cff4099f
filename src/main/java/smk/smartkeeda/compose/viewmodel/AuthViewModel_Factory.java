/*
 * Builds AuthViewModel instances for Dagger from two providers, an AuthRepository and a
 * PreferenceManager. The instance method get() resolves both providers and hands the results to
 * the static newInstance, which callers can also use directly with ready-made arguments.
 */
package smk.smartkeeda.compose.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import smk.smartkeeda.compose.data.repositories.AuthRepository;
import smk.smartkeeda.datastore.PreferenceManager;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  private final Provider<AuthRepository> repositoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public AuthViewModel_Factory(Provider<AuthRepository> repositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public AuthViewModel get() {
    // Providers are resolved on each call, so every get() yields a new view model; the argument
    // order must match the AuthViewModel constructor.
    return newInstance(repositoryProvider.get(), preferenceManagerProvider.get());
  }

  public static AuthViewModel_Factory create(Provider<AuthRepository> repositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new AuthViewModel_Factory(repositoryProvider, preferenceManagerProvider);
  }

  public static AuthViewModel newInstance(AuthRepository repository,
      PreferenceManager preferenceManager) {
    return new AuthViewModel(repository, preferenceManager);
  }
}
