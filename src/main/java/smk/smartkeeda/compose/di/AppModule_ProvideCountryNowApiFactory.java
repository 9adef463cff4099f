/*
 * Hands Dagger a CountriesNowApi built by AppModule: each get() asks the provider for a
 * NetworkClient and passes it to provideCountryNowApi, which delegates to the module's single
 * INSTANCE.
 */
package smk.smartkeeda.compose.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import smk.smartkeeda.data.api.CountriesNowApi;
import smk.smartkeeda.network.NetworkClient;

public final class AppModule_ProvideCountryNowApiFactory implements Factory<CountriesNowApi> {
  private final Provider<NetworkClient> networkClientProvider;

  public AppModule_ProvideCountryNowApiFactory(Provider<NetworkClient> networkClientProvider) {
    this.networkClientProvider = networkClientProvider;
  }

  @Override
  public CountriesNowApi get() {
    return provideCountryNowApi(networkClientProvider.get());
  }

  public static AppModule_ProvideCountryNowApiFactory create(
      Provider<NetworkClient> networkClientProvider) {
    return new AppModule_ProvideCountryNowApiFactory(networkClientProvider);
  }

  public static CountriesNowApi provideCountryNowApi(NetworkClient networkClient) {
    // A null return from the module method is turned into a NullPointerException here instead of
    // being handed to whatever injects CountriesNowApi.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCountryNowApi(networkClient));
  }
}
