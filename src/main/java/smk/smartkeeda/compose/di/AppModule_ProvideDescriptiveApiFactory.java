/*
 * Produces the DescTestApi for Dagger by resolving a NetworkClient from its provider and passing
 * it to AppModule.INSTANCE.provideDescriptiveApi; create and the constructor only store the
 * provider, so no client is requested until get() runs.
 */
package smk.smartkeeda.compose.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.api.DescTestApi;
import smk.smartkeeda.network.NetworkClient;

public final class AppModule_ProvideDescriptiveApiFactory implements Factory<DescTestApi> {
  private final Provider<NetworkClient> clientProvider;

  public AppModule_ProvideDescriptiveApiFactory(Provider<NetworkClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public DescTestApi get() {
    return provideDescriptiveApi(clientProvider.get());
  }

  public static AppModule_ProvideDescriptiveApiFactory create(
      Provider<NetworkClient> clientProvider) {
    return new AppModule_ProvideDescriptiveApiFactory(clientProvider);
  }

  public static DescTestApi provideDescriptiveApi(NetworkClient client) {
    // Guards against a null from the module method by throwing a NullPointerException instead of
    // returning it.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDescriptiveApi(client));
  }
}
