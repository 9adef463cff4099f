/*
 * Supplies LegacyRepositoryImpl instances to Dagger by combining a PreferenceManager, a
 * LegacyDataSource and a CoroutineDispatcher. The constructor only stores the three providers, and
 * nothing is resolved until get runs. get queries each provider once and hands the results to
 * newInstance. Callers that already hold the three objects can use newInstance directly and skip
 * the providers.
 */
package smk.smartkeeda.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import smk.smartkeeda.data.dataSource.LegacyDataSource;
import smk.smartkeeda.datastore.PreferenceManager;

public final class LegacyRepositoryImpl_Factory implements Factory<LegacyRepositoryImpl> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<LegacyDataSource> dataSourceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public LegacyRepositoryImpl_Factory(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<LegacyDataSource> dataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LegacyRepositoryImpl get() {
    // Each call builds a new repository. Arguments are read left to right: preferences first, then
    // the data source, then the dispatcher.
    return newInstance(preferenceManagerProvider.get(), dataSourceProvider.get(), dispatcherProvider.get());
  }

  public static LegacyRepositoryImpl_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<LegacyDataSource> dataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new LegacyRepositoryImpl_Factory(preferenceManagerProvider, dataSourceProvider, dispatcherProvider);
  }

  public static LegacyRepositoryImpl newInstance(PreferenceManager preferenceManager,
      LegacyDataSource dataSource, CoroutineDispatcher dispatcher) {
    // Parameter order must match the LegacyRepositoryImpl constructor exactly.
    return new LegacyRepositoryImpl(preferenceManager, dataSource, dispatcher);
  }
}
