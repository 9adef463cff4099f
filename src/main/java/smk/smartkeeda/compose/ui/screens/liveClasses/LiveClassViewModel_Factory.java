/*
 * Builds LiveClassViewModel instances for Dagger from a preference manager provider and a
 * repository provider. create wraps both providers in a factory. Each get() takes one value from
 * each provider and passes them, preference manager first, to newInstance, which calls the
 * constructor. The argument order differs from LiveClassListViewModel_Factory, so keep it in step
 * with the constructor.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses;

import dagger.internal.Factory;
import dagger.internal.Provider;

import smk.smartkeeda.compose.data.repositories.LiveClassRepository;
import smk.smartkeeda.datastore.PreferenceManager;

public final class LiveClassViewModel_Factory implements Factory<LiveClassViewModel> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<LiveClassRepository> repositoryProvider;

  public LiveClassViewModel_Factory(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<LiveClassRepository> repositoryProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LiveClassViewModel get() {
    // A new view model is built on every call.
    return newInstance(preferenceManagerProvider.get(), repositoryProvider.get());
  }

  public static LiveClassViewModel_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<LiveClassRepository> repositoryProvider) {
    return new LiveClassViewModel_Factory(preferenceManagerProvider, repositoryProvider);
  }

  public static LiveClassViewModel newInstance(PreferenceManager preferenceManager,
      LiveClassRepository repository) {
    return new LiveClassViewModel(preferenceManager, repository);
  }
}
