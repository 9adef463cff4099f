/*
 * Builds SpeedDrillUserRepositoryImpl instances for Dagger from providers of a coroutine
 * dispatcher, a RemoteSource and a PreferenceManager. The constructor stores the providers, and
 * get() draws one value from each and passes them to newInstance, which calls the repository
 * constructor. Unlike the quiz repository factory, this one takes no local data source.
 */
package com.quararo.speed_drills.data.repository;

import com.quararo.speed_drills.data.source.remote_datasource.RemoteSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import smk.smartkeeda.datastore.PreferenceManager;

public final class SpeedDrillUserRepositoryImpl_Factory implements Factory<SpeedDrillUserRepositoryImpl> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<RemoteSource> remoteSourceProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public SpeedDrillUserRepositoryImpl_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<RemoteSource> remoteSourceProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public SpeedDrillUserRepositoryImpl get() {
    // Every provider is queried again on each call, and this factory keeps no repository, so each
    // get() constructs a new one; whether the dependencies are shared depends on how their
    // providers are scoped.
    return newInstance(dispatcherProvider.get(), remoteSourceProvider.get(), preferenceManagerProvider.get());
  }

  public static SpeedDrillUserRepositoryImpl_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<RemoteSource> remoteSourceProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new SpeedDrillUserRepositoryImpl_Factory(dispatcherProvider, remoteSourceProvider, preferenceManagerProvider);
  }

  public static SpeedDrillUserRepositoryImpl newInstance(CoroutineDispatcher dispatcher,
      RemoteSource remoteSource, PreferenceManager preferenceManager) {
    return new SpeedDrillUserRepositoryImpl(dispatcher, remoteSource, preferenceManager);
  }
}
