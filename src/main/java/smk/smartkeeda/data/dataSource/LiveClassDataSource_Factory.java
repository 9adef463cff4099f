/*
 * Builds LiveClassDataSource objects for Dagger: the constructor only keeps a LiveClassApi
 * provider, and get resolves it and passes the api to newInstance.
 */
package smk.smartkeeda.data.dataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

import smk.smartkeeda.data.api.LiveClassApi;

public final class LiveClassDataSource_Factory implements Factory<LiveClassDataSource> {
  private final Provider<LiveClassApi> apiProvider;

  public LiveClassDataSource_Factory(Provider<LiveClassApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public LiveClassDataSource get() {
    // Nothing is cached here, so each call yields a separate LiveClassDataSource built from
    // whatever the provider returns then.
    return newInstance(apiProvider.get());
  }

  public static LiveClassDataSource_Factory create(Provider<LiveClassApi> apiProvider) {
    return new LiveClassDataSource_Factory(apiProvider);
  }

  public static LiveClassDataSource newInstance(LiveClassApi api) {
    return new LiveClassDataSource(api);
  }
}
