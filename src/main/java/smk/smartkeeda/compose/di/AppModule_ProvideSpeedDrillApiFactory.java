/*
 * Turns AppModule.provideSpeedDrillApi into a Dagger Factory for SpeedDrillApi: the NetworkClient
 * provider, named remoteServiceProvider, is resolved each time get() runs and the client forwarded
 * through the static provideSpeedDrillApi to the module's INSTANCE.
 */
package smk.smartkeeda.compose.di;

import com.quararo.speed_drills.data.api.SpeedDrillApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import smk.smartkeeda.network.NetworkClient;

public final class AppModule_ProvideSpeedDrillApiFactory implements Factory<SpeedDrillApi> {
  private final Provider<NetworkClient> remoteServiceProvider;

  public AppModule_ProvideSpeedDrillApiFactory(Provider<NetworkClient> remoteServiceProvider) {
    this.remoteServiceProvider = remoteServiceProvider;
  }

  @Override
  public SpeedDrillApi get() {
    return provideSpeedDrillApi(remoteServiceProvider.get());
  }

  public static AppModule_ProvideSpeedDrillApiFactory create(
      Provider<NetworkClient> remoteServiceProvider) {
    return new AppModule_ProvideSpeedDrillApiFactory(remoteServiceProvider);
  }

  public static SpeedDrillApi provideSpeedDrillApi(NetworkClient remoteService) {
    // Throws a NullPointerException if the module hands back null, so no null SpeedDrillApi leaves
    // this method.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSpeedDrillApi(remoteService));
  }
}
