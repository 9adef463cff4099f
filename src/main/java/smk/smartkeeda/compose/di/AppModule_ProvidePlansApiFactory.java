/*
 * Resolves PlansApi for Dagger by fetching a NetworkClient through the provider on each get() and
 * forwarding it to the module's providePlansApi; the static create method is just another route to
 * the constructor.
 */
package smk.smartkeeda.compose.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import smk.smartkeeda.data.api.PlansApi;
import smk.smartkeeda.network.NetworkClient;

public final class AppModule_ProvidePlansApiFactory implements Factory<PlansApi> {
  private final Provider<NetworkClient> networkClientProvider;

  public AppModule_ProvidePlansApiFactory(Provider<NetworkClient> networkClientProvider) {
    this.networkClientProvider = networkClientProvider;
  }

  @Override
  public PlansApi get() {
    return providePlansApi(networkClientProvider.get());
  }

  public static AppModule_ProvidePlansApiFactory create(
      Provider<NetworkClient> networkClientProvider) {
    return new AppModule_ProvidePlansApiFactory(networkClientProvider);
  }

  public static PlansApi providePlansApi(NetworkClient networkClient) {
    // checkNotNullFromProvides fails with a NullPointerException when the module returns null for
    // PlansApi.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePlansApi(networkClient));
  }
}
