/*
 * Supplies YoutubeRepositoryImp instances to Dagger from a YoutubeRemoteSource, a
 * PreferenceManager and a CoroutineDispatcher. The constructor only stores the three providers;
 * get resolves each and passes the results to newInstance, which calls the repository constructor.
 * Here the remote source comes first, following this repository's constructor order rather than
 * the dispatcher-first order of the Smk and Srg factories.
 */
package smk.smartkeeda.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import smk.smartkeeda.data.dataSource.YoutubeRemoteSource;
import smk.smartkeeda.datastore.PreferenceManager;

public final class YoutubeRepositoryImp_Factory implements Factory<YoutubeRepositoryImp> {
  private final Provider<YoutubeRemoteSource> remoteSourceProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public YoutubeRepositoryImp_Factory(Provider<YoutubeRemoteSource> remoteSourceProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.remoteSourceProvider = remoteSourceProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public YoutubeRepositoryImp get() {
    // Each call returns a new repository. Providers are read left to right: remote source,
    // preferences, dispatcher.
    return newInstance(remoteSourceProvider.get(), preferenceManagerProvider.get(), dispatcherProvider.get());
  }

  public static YoutubeRepositoryImp_Factory create(
      Provider<YoutubeRemoteSource> remoteSourceProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new YoutubeRepositoryImp_Factory(remoteSourceProvider, preferenceManagerProvider, dispatcherProvider);
  }

  public static YoutubeRepositoryImp newInstance(YoutubeRemoteSource remoteSource,
      PreferenceManager preferenceManager, CoroutineDispatcher dispatcher) {
    // The parameter order must match the YoutubeRepositoryImp constructor.
    return new YoutubeRepositoryImp(remoteSource, preferenceManager, dispatcher);
  }
}
