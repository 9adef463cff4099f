/*
 * Supplies SmkRepositoryImpl instances to Dagger from a CoroutineDispatcher, a PreferenceManager
 * and an SmkRemoteDataSource. The constructor only stores the three providers; get resolves each
 * and passes the results to newInstance, which calls the repository constructor. Unlike the legacy
 * and plan factories, the dispatcher comes first here, matching this repository's constructor.
 */
package smk.smartkeeda.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import smk.smartkeeda.data.dataSource.SmkRemoteDataSource;
import smk.smartkeeda.datastore.PreferenceManager;

public final class SmkRepositoryImpl_Factory implements Factory<SmkRepositoryImpl> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<SmkRemoteDataSource> remoteSourceProvider;

  public SmkRepositoryImpl_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SmkRemoteDataSource> remoteSourceProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public SmkRepositoryImpl get() {
    // Each call returns a new repository. Providers are read left to right: dispatcher, then
    // preferences, then remote source.
    return newInstance(dispatcherProvider.get(), preferenceManagerProvider.get(), remoteSourceProvider.get());
  }

  public static SmkRepositoryImpl_Factory create(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SmkRemoteDataSource> remoteSourceProvider) {
    return new SmkRepositoryImpl_Factory(dispatcherProvider, preferenceManagerProvider, remoteSourceProvider);
  }

  public static SmkRepositoryImpl newInstance(CoroutineDispatcher dispatcher,
      PreferenceManager preferenceManager, SmkRemoteDataSource remoteSource) {
    // The order of arguments must stay dispatcher, preferences, remote source to match the
    // SmkRepositoryImpl constructor.
    return new SmkRepositoryImpl(dispatcher, preferenceManager, remoteSource);
  }
}
