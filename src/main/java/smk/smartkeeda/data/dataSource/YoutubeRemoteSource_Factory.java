/*
 * Builds YoutubeRemoteSource objects for Dagger: get resolves the stored YoutubeApi provider and
 * passes the api to newInstance, which calls the constructor.
 */
package smk.smartkeeda.data.dataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

import smk.smartkeeda.data.api.YoutubeApi;

public final class YoutubeRemoteSource_Factory implements Factory<YoutubeRemoteSource> {
  private final Provider<YoutubeApi> apiProvider;

  public YoutubeRemoteSource_Factory(Provider<YoutubeApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public YoutubeRemoteSource get() {
    // Nothing is cached, so each get creates a new YoutubeRemoteSource.
    return newInstance(apiProvider.get());
  }

  public static YoutubeRemoteSource_Factory create(Provider<YoutubeApi> apiProvider) {
    return new YoutubeRemoteSource_Factory(apiProvider);
  }

  public static YoutubeRemoteSource newInstance(YoutubeApi api) {
    return new YoutubeRemoteSource(api);
  }
}
