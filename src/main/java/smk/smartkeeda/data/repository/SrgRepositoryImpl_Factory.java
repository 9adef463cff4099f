/*
 * Supplies SrgRepositoryImpl instances to Dagger from a CoroutineDispatcher, a PreferenceManager
 * and an SrgRemoteDataSource. The constructor only holds the three providers; get resolves each
 * and hands the results to newInstance, which calls the repository constructor. newInstance can
 * also take ready objects directly, without the providers.
 */
package smk.smartkeeda.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import smk.smartkeeda.data.dataSource.SrgRemoteDataSource;
import smk.smartkeeda.datastore.PreferenceManager;

public final class SrgRepositoryImpl_Factory implements Factory<SrgRepositoryImpl> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<SrgRemoteDataSource> remoteSourceProvider;

  public SrgRepositoryImpl_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SrgRemoteDataSource> remoteSourceProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public SrgRepositoryImpl get() {
    // Nothing is cached, so every call builds a new repository. Providers are queried left to
    // right: dispatcher, preferences, remote source.
    return newInstance(dispatcherProvider.get(), preferenceManagerProvider.get(), remoteSourceProvider.get());
  }

  public static SrgRepositoryImpl_Factory create(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SrgRemoteDataSource> remoteSourceProvider) {
    return new SrgRepositoryImpl_Factory(dispatcherProvider, preferenceManagerProvider, remoteSourceProvider);
  }

  public static SrgRepositoryImpl newInstance(CoroutineDispatcher dispatcher,
      PreferenceManager preferenceManager, SrgRemoteDataSource remoteSource) {
    // Argument order follows the SrgRepositoryImpl constructor, with the dispatcher first.
    return new SrgRepositoryImpl(dispatcher, preferenceManager, remoteSource);
  }
}
