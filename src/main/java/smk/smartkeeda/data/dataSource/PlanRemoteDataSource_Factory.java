/*
 * Builds PlanRemoteDataSource objects for Dagger: get resolves the stored PlansApi provider and
 * hands the api to newInstance, which calls the constructor.
 */
package smk.smartkeeda.data.dataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

import smk.smartkeeda.data.api.PlansApi;

public final class PlanRemoteDataSource_Factory implements Factory<PlanRemoteDataSource> {
  private final Provider<PlansApi> apiProvider;

  public PlanRemoteDataSource_Factory(Provider<PlansApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PlanRemoteDataSource get() {
    // Nothing is cached, so each get creates a new PlanRemoteDataSource.
    return newInstance(apiProvider.get());
  }

  public static PlanRemoteDataSource_Factory create(Provider<PlansApi> apiProvider) {
    return new PlanRemoteDataSource_Factory(apiProvider);
  }

  public static PlanRemoteDataSource newInstance(PlansApi api) {
    return new PlanRemoteDataSource(api);
  }
}
