/*
 * Builds SrgRemoteDataSource objects for Dagger: get resolves the stored SmartReadGApi provider
 * and passes the api to newInstance, which calls the constructor.
 */
package smk.smartkeeda.data.dataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

import smk.smartkeeda.data.api.SmartReadGApi;

public final class SrgRemoteDataSource_Factory implements Factory<SrgRemoteDataSource> {
  private final Provider<SmartReadGApi> apiServiceProvider;

  public SrgRemoteDataSource_Factory(Provider<SmartReadGApi> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SrgRemoteDataSource get() {
    // Nothing is cached, so every call returns a new SrgRemoteDataSource.
    return newInstance(apiServiceProvider.get());
  }

  public static SrgRemoteDataSource_Factory create(Provider<SmartReadGApi> apiServiceProvider) {
    return new SrgRemoteDataSource_Factory(apiServiceProvider);
  }

  /**
   * Callers that already hold an api can use this directly and skip the provider.
   */
  public static SrgRemoteDataSource newInstance(SmartReadGApi apiService) {
    return new SrgRemoteDataSource(apiService);
  }
}
