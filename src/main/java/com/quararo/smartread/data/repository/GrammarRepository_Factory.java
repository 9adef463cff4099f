/*
 * Supplies GrammarRepository objects to Dagger. It keeps providers for a coroutine dispatcher, a
 * PreferenceManager and a RemoteSource. Each get call resolves all three and passes them, in that
 * order, to the GrammarRepository constructor.
 */
package com.quararo.smartread.data.repository;

import com.quararo.smartread.data.dataSource.RemoteSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import smk.smartkeeda.datastore.PreferenceManager;

public final class GrammarRepository_Factory implements Factory<GrammarRepository> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<RemoteSource> remoteSourceProvider;

  public GrammarRepository_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<RemoteSource> remoteSourceProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public GrammarRepository get() {
    // A new repository is built on every call. Whether it shares its dispatcher, preferences or
    // RemoteSource with other objects depends only on how those bindings are scoped.
    return newInstance(dispatcherProvider.get(), preferenceManagerProvider.get(), remoteSourceProvider.get());
  }

  public static GrammarRepository_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<RemoteSource> remoteSourceProvider) {
    return new GrammarRepository_Factory(dispatcherProvider, preferenceManagerProvider, remoteSourceProvider);
  }

  /**
   * Builds directly from resolved values. The arguments must follow the constructor order:
   * dispatcher, then preferences, then remote source.
   */
  public static GrammarRepository newInstance(CoroutineDispatcher dispatcher,
      PreferenceManager preferenceManager, RemoteSource remoteSource) {
    return new GrammarRepository(dispatcher, preferenceManager, remoteSource);
  }
}
