/*
 * Supplies NewPlanRepositoryImpl instances to Dagger from a PreferenceManager, a
 * PlanRemoteDataSource and a CoroutineDispatcher. The constructor only keeps the three providers;
 * get resolves each one and passes the results to newInstance, which calls the repository
 * constructor. newInstance can also be called directly with ready objects, skipping the providers.
 */
package smk.smartkeeda.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import smk.smartkeeda.data.dataSource.PlanRemoteDataSource;
import smk.smartkeeda.datastore.PreferenceManager;

public final class NewPlanRepositoryImpl_Factory implements Factory<NewPlanRepositoryImpl> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<PlanRemoteDataSource> remoteDataSourceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public NewPlanRepositoryImpl_Factory(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<PlanRemoteDataSource> remoteDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public NewPlanRepositoryImpl get() {
    // Nothing is cached, so each call yields a separate repository. The providers are queried left
    // to right: preferences, then remote source, then dispatcher.
    return newInstance(preferenceManagerProvider.get(), remoteDataSourceProvider.get(), dispatcherProvider.get());
  }

  public static NewPlanRepositoryImpl_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<PlanRemoteDataSource> remoteDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new NewPlanRepositoryImpl_Factory(preferenceManagerProvider, remoteDataSourceProvider, dispatcherProvider);
  }

  public static NewPlanRepositoryImpl newInstance(PreferenceManager preferenceManager,
      PlanRemoteDataSource remoteDataSource, CoroutineDispatcher dispatcher) {
    // The argument order follows the NewPlanRepositoryImpl constructor; swapping them would not
    // match its signature.
    return new NewPlanRepositoryImpl(preferenceManager, remoteDataSource, dispatcher);
  }
}
