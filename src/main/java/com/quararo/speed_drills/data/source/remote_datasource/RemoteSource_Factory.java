/*
 * Builds RemoteSource instances for Dagger from a SpeedDrillApi provider: get() resolves the API
 * and passes it to newInstance, so each call constructs a new RemoteSource; create is a static
 * wrapper around the constructor.
 */
package com.quararo.speed_drills.data.source.remote_datasource;

import com.quararo.speed_drills.data.api.SpeedDrillApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RemoteSource_Factory implements Factory<RemoteSource> {
  private final Provider<SpeedDrillApi> apiProvider;

  public RemoteSource_Factory(Provider<SpeedDrillApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RemoteSource get() {
    return newInstance(apiProvider.get());
  }

  public static RemoteSource_Factory create(Provider<SpeedDrillApi> apiProvider) {
    return new RemoteSource_Factory(apiProvider);
  }

  public static RemoteSource newInstance(SpeedDrillApi api) {
    return new RemoteSource(api);
  }
}
