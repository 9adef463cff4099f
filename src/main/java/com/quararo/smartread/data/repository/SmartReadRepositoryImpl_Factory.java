/*
 * Supplies SmartReadRepositoryImpl objects to Dagger from three providers: a coroutine dispatcher,
 * a PreferenceManager and a RemoteSource. Each get call resolves all three and hands them, in that
 * order, to the constructor. Its inputs and their order are the same as those of
 * GrammarRepository_Factory.
 */
package com.quararo.smartread.data.repository;

import com.quararo.smartread.data.dataSource.RemoteSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import smk.smartkeeda.datastore.PreferenceManager;

public final class SmartReadRepositoryImpl_Factory implements Factory<SmartReadRepositoryImpl> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<RemoteSource> remoteSourceProvider;

  public SmartReadRepositoryImpl_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<RemoteSource> remoteSourceProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public SmartReadRepositoryImpl get() {
    // The providers are resolved on every call and nothing is cached, so each call returns a new
    // repository object.
    return newInstance(dispatcherProvider.get(), preferenceManagerProvider.get(), remoteSourceProvider.get());
  }

  public static SmartReadRepositoryImpl_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<RemoteSource> remoteSourceProvider) {
    return new SmartReadRepositoryImpl_Factory(dispatcherProvider, preferenceManagerProvider, remoteSourceProvider);
  }

  /**
   * Use this when the caller already holds the three values. The order here must match the
   * constructor's parameter list.
   */
  public static SmartReadRepositoryImpl newInstance(CoroutineDispatcher dispatcher,
      PreferenceManager preferenceManager, RemoteSource remoteSource) {
    return new SmartReadRepositoryImpl(dispatcher, preferenceManager, remoteSource);
  }
}
