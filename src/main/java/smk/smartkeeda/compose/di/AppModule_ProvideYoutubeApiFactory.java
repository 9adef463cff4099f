/*
 * Hands Dagger a YoutubeApi built by AppModule: get() obtains a NetworkClient from the stored
 * provider and passes it to the static provideYoutubeApi, which is also callable directly with a
 * client the caller already has.
 */
package smk.smartkeeda.compose.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import smk.smartkeeda.data.api.YoutubeApi;
import smk.smartkeeda.network.NetworkClient;

public final class AppModule_ProvideYoutubeApiFactory implements Factory<YoutubeApi> {
  private final Provider<NetworkClient> networkClientProvider;

  public AppModule_ProvideYoutubeApiFactory(Provider<NetworkClient> networkClientProvider) {
    this.networkClientProvider = networkClientProvider;
  }

  @Override
  public YoutubeApi get() {
    return provideYoutubeApi(networkClientProvider.get());
  }

  public static AppModule_ProvideYoutubeApiFactory create(
      Provider<NetworkClient> networkClientProvider) {
    return new AppModule_ProvideYoutubeApiFactory(networkClientProvider);
  }

  public static YoutubeApi provideYoutubeApi(NetworkClient networkClient) {
    // The module's return value is checked for null, and a NullPointerException is thrown if it
    // is.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideYoutubeApi(networkClient));
  }
}
