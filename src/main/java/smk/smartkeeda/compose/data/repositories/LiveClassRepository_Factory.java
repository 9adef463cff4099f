/*
 * Creates LiveClassRepository objects from three Dagger providers: a coroutine dispatcher, a
 * PreferenceManager and a LiveClassDataSource. The constructor and create only store the providers
 * without resolving them. get() resolves all three on every call and passes them to newInstance,
 * which calls the repository constructor with them in the same order, so the parameter order of
 * newInstance must keep matching that constructor.
 */
package smk.smartkeeda.compose.data.repositories;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import smk.smartkeeda.data.dataSource.LiveClassDataSource;
import smk.smartkeeda.datastore.PreferenceManager;

public final class LiveClassRepository_Factory implements Factory<LiveClassRepository> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<LiveClassDataSource> remoteDataSourceProvider;

  public LiveClassRepository_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<LiveClassDataSource> remoteDataSourceProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public LiveClassRepository get() {
    // Java evaluates arguments left to right, so the dispatcher is resolved first and the data
    // source last; if an earlier provider throws, the later ones are never asked.
    return newInstance(dispatcherProvider.get(), preferenceManagerProvider.get(), remoteDataSourceProvider.get());
  }

  public static LiveClassRepository_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<LiveClassDataSource> remoteDataSourceProvider) {
    return new LiveClassRepository_Factory(dispatcherProvider, preferenceManagerProvider, remoteDataSourceProvider);
  }

  public static LiveClassRepository newInstance(CoroutineDispatcher dispatcher,
      PreferenceManager preferenceManager, LiveClassDataSource remoteDataSource) {
    return new LiveClassRepository(dispatcher, preferenceManager, remoteDataSource);
  }
}
