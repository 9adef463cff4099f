/*
 * Exposes AppModule.provideSmartReadApi as a Dagger factory: the constructor keeps the
 * NetworkClient provider, called remoteServiceProvider here, and get() resolves it and passes the
 * client through the static provideSmartReadApi.
 */
package smk.smartkeeda.compose.di;

import com.quararo.smartread.data.api.SmartReadApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import smk.smartkeeda.network.NetworkClient;

public final class AppModule_ProvideSmartReadApiFactory implements Factory<SmartReadApi> {
  private final Provider<NetworkClient> remoteServiceProvider;

  public AppModule_ProvideSmartReadApiFactory(Provider<NetworkClient> remoteServiceProvider) {
    this.remoteServiceProvider = remoteServiceProvider;
  }

  @Override
  public SmartReadApi get() {
    return provideSmartReadApi(remoteServiceProvider.get());
  }

  public static AppModule_ProvideSmartReadApiFactory create(
      Provider<NetworkClient> remoteServiceProvider) {
    return new AppModule_ProvideSmartReadApiFactory(remoteServiceProvider);
  }

  public static SmartReadApi provideSmartReadApi(NetworkClient remoteService) {
    // A null SmartReadApi from the module triggers a NullPointerException rather than being
    // returned to the caller.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSmartReadApi(remoteService));
  }
}
