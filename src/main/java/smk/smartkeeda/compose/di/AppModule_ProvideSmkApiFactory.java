/*
 * Supplies ProductApi to Dagger: get() resolves a NetworkClient and hands it to provideSmkApi,
 * which calls the module's INSTANCE method of the same name and returns its result.
 */
package smk.smartkeeda.compose.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import smk.smartkeeda.data.api.ProductApi;
import smk.smartkeeda.network.NetworkClient;

public final class AppModule_ProvideSmkApiFactory implements Factory<ProductApi> {
  private final Provider<NetworkClient> networkClientProvider;

  public AppModule_ProvideSmkApiFactory(Provider<NetworkClient> networkClientProvider) {
    this.networkClientProvider = networkClientProvider;
  }

  @Override
  public ProductApi get() {
    return provideSmkApi(networkClientProvider.get());
  }

  public static AppModule_ProvideSmkApiFactory create(
      Provider<NetworkClient> networkClientProvider) {
    return new AppModule_ProvideSmkApiFactory(networkClientProvider);
  }

  public static ProductApi provideSmkApi(NetworkClient networkClient) {
    // The module's result passes through a not-null check that throws a NullPointerException on
    // null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSmkApi(networkClient));
  }
}
