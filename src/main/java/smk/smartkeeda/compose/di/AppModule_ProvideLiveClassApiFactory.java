/*
 * Gives Dagger a LiveClassApi: every get() resolves the NetworkClient provider afresh and runs the
 * client through AppModule.INSTANCE.provideLiveClassApi, so whether the same API object comes back
 * depends on the provider and module, not on this factory.
 */
package smk.smartkeeda.compose.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import smk.smartkeeda.data.api.LiveClassApi;
import smk.smartkeeda.network.NetworkClient;

public final class AppModule_ProvideLiveClassApiFactory implements Factory<LiveClassApi> {
  private final Provider<NetworkClient> networkClientProvider;

  public AppModule_ProvideLiveClassApiFactory(Provider<NetworkClient> networkClientProvider) {
    this.networkClientProvider = networkClientProvider;
  }

  @Override
  public LiveClassApi get() {
    return provideLiveClassApi(networkClientProvider.get());
  }

  public static AppModule_ProvideLiveClassApiFactory create(
      Provider<NetworkClient> networkClientProvider) {
    return new AppModule_ProvideLiveClassApiFactory(networkClientProvider);
  }

  public static LiveClassApi provideLiveClassApi(NetworkClient networkClient) {
    // If the module returns null, a NullPointerException is thrown here instead of null being
    // injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLiveClassApi(networkClient));
  }
}
