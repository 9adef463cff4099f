/*
 * Builds LiveClassListViewModel instances for Dagger from a repository provider and a preference
 * manager provider. create wraps the two providers in a factory. Each get() pulls one value from
 * each provider and passes them, repository first, to newInstance, which calls the view model
 * constructor. newInstance can also be called on its own when both dependencies are already at
 * hand.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses;

import dagger.internal.Factory;
import dagger.internal.Provider;

import smk.smartkeeda.compose.data.repositories.LiveClassRepository;
import smk.smartkeeda.datastore.PreferenceManager;

public final class LiveClassListViewModel_Factory implements Factory<LiveClassListViewModel> {
  private final Provider<LiveClassRepository> repositoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public LiveClassListViewModel_Factory(Provider<LiveClassRepository> repositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public LiveClassListViewModel get() {
    // A new view model is constructed on every call.
    return newInstance(repositoryProvider.get(), preferenceManagerProvider.get());
  }

  public static LiveClassListViewModel_Factory create(
      Provider<LiveClassRepository> repositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new LiveClassListViewModel_Factory(repositoryProvider, preferenceManagerProvider);
  }

  public static LiveClassListViewModel newInstance(LiveClassRepository repository,
      PreferenceManager preferenceManager) {
    return new LiveClassListViewModel(repository, preferenceManager);
  }
}
