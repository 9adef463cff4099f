/*
 * Connects AppModule.provideLegacyApi to Dagger's Factory interface: get() pulls a NetworkClient
 * from the provider and delegates, and the static provideLegacyApi can also be called directly
 * with a client already in hand.
 */
package smk.smartkeeda.compose.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import smk.smartkeeda.data.api.LegacyApi;
import smk.smartkeeda.network.NetworkClient;

public final class AppModule_ProvideLegacyApiFactory implements Factory<LegacyApi> {
  private final Provider<NetworkClient> networkClientProvider;

  public AppModule_ProvideLegacyApiFactory(Provider<NetworkClient> networkClientProvider) {
    this.networkClientProvider = networkClientProvider;
  }

  @Override
  public LegacyApi get() {
    return provideLegacyApi(networkClientProvider.get());
  }

  public static AppModule_ProvideLegacyApiFactory create(
      Provider<NetworkClient> networkClientProvider) {
    return new AppModule_ProvideLegacyApiFactory(networkClientProvider);
  }

  public static LegacyApi provideLegacyApi(NetworkClient networkClient) {
    // The not-null check throws a NullPointerException when the module yields null for LegacyApi.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLegacyApi(networkClient));
  }
}
