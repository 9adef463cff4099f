/*
 * Provides SmartReadGApi to Dagger by asking the NetworkClient provider for a client on each get()
 * and passing it through provideSrgApi to AppModule.INSTANCE; nothing is resolved when the factory
 * is built.
 */
package smk.smartkeeda.compose.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import smk.smartkeeda.data.api.SmartReadGApi;
import smk.smartkeeda.network.NetworkClient;

public final class AppModule_ProvideSrgApiFactory implements Factory<SmartReadGApi> {
  private final Provider<NetworkClient> networkClientProvider;

  public AppModule_ProvideSrgApiFactory(Provider<NetworkClient> networkClientProvider) {
    this.networkClientProvider = networkClientProvider;
  }

  @Override
  public SmartReadGApi get() {
    return provideSrgApi(networkClientProvider.get());
  }

  public static AppModule_ProvideSrgApiFactory create(
      Provider<NetworkClient> networkClientProvider) {
    return new AppModule_ProvideSrgApiFactory(networkClientProvider);
  }

  public static SmartReadGApi provideSrgApi(NetworkClient networkClient) {
    // A null module result becomes a NullPointerException at this point instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSrgApi(networkClient));
  }
}
