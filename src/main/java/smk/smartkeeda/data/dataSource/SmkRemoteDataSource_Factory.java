/*
 * Builds SmkRemoteDataSource objects for Dagger from two providers, one for ProductApi and one for
 * CountriesNowApi. The constructor only stores them; get resolves both and passes the results to
 * newInstance, which calls the SmkRemoteDataSource constructor.
 */
package smk.smartkeeda.data.dataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

import smk.smartkeeda.data.api.CountriesNowApi;
import smk.smartkeeda.data.api.ProductApi;

public final class SmkRemoteDataSource_Factory implements Factory<SmkRemoteDataSource> {
  private final Provider<ProductApi> apiServiceProvider;

  private final Provider<CountriesNowApi> countriesNowApiProvider;

  public SmkRemoteDataSource_Factory(Provider<ProductApi> apiServiceProvider,
      Provider<CountriesNowApi> countriesNowApiProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.countriesNowApiProvider = countriesNowApiProvider;
  }

  @Override
  public SmkRemoteDataSource get() {
    // Java evaluates arguments left to right, so the ProductApi provider is queried before the
    // CountriesNowApi provider, and a new data source is made on every call.
    return newInstance(apiServiceProvider.get(), countriesNowApiProvider.get());
  }

  public static SmkRemoteDataSource_Factory create(Provider<ProductApi> apiServiceProvider,
      Provider<CountriesNowApi> countriesNowApiProvider) {
    return new SmkRemoteDataSource_Factory(apiServiceProvider, countriesNowApiProvider);
  }

  /**
   * Argument order matches the constructor: product api first, then the countries api.
   */
  public static SmkRemoteDataSource newInstance(ProductApi apiService,
      CountriesNowApi countriesNowApi) {
    return new SmkRemoteDataSource(apiService, countriesNowApi);
  }
}
