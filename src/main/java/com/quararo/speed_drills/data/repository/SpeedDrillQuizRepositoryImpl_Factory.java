/*
 * Builds SpeedDrillQuizRepositoryImpl instances for Dagger from four providers: a coroutine
 * dispatcher, a RemoteSource, a LocalDataSource and a PreferenceManager. The constructor only
 * stores the providers. get() draws one value from each provider and passes them to newInstance,
 * which calls the repository constructor. create is a static equivalent of the constructor, and
 * newInstance also serves callers that already hold all four dependencies and need no providers.
 */
package com.quararo.speed_drills.data.repository;

import com.quararo.speed_drills.data.source.local_datasource.LocalDataSource;
import com.quararo.speed_drills.data.source.remote_datasource.RemoteSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import smk.smartkeeda.datastore.PreferenceManager;

public final class SpeedDrillQuizRepositoryImpl_Factory implements Factory<SpeedDrillQuizRepositoryImpl> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<RemoteSource> remoteSourceProvider;

  private final Provider<LocalDataSource> localDataSourceProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public SpeedDrillQuizRepositoryImpl_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<RemoteSource> remoteSourceProvider,
      Provider<LocalDataSource> localDataSourceProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public SpeedDrillQuizRepositoryImpl get() {
    // Java evaluates these provider calls left to right, so the dispatcher is resolved first and
    // the preference manager last. Every call builds a new repository, though the dependencies it
    // receives may be shared if their providers are scoped.
    return newInstance(dispatcherProvider.get(), remoteSourceProvider.get(), localDataSourceProvider.get(), preferenceManagerProvider.get());
  }

  public static SpeedDrillQuizRepositoryImpl_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<RemoteSource> remoteSourceProvider,
      Provider<LocalDataSource> localDataSourceProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new SpeedDrillQuizRepositoryImpl_Factory(dispatcherProvider, remoteSourceProvider, localDataSourceProvider, preferenceManagerProvider);
  }

  public static SpeedDrillQuizRepositoryImpl newInstance(CoroutineDispatcher dispatcher,
      RemoteSource remoteSource, LocalDataSource localDataSource,
      PreferenceManager preferenceManager) {
    return new SpeedDrillQuizRepositoryImpl(dispatcher, remoteSource, localDataSource, preferenceManager);
  }
}
