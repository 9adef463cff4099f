/*
 * Builds LegacyDataSource objects for Dagger: get pulls a LegacyApi from the stored provider and
 * passes it to newInstance, which calls the constructor.
 */
package smk.smartkeeda.data.dataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

import smk.smartkeeda.data.api.LegacyApi;

public final class LegacyDataSource_Factory implements Factory<LegacyDataSource> {
  private final Provider<LegacyApi> apiProvider;

  public LegacyDataSource_Factory(Provider<LegacyApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public LegacyDataSource get() {
    // The provider is asked again on every call, so each get returns a new LegacyDataSource.
    return newInstance(apiProvider.get());
  }

  public static LegacyDataSource_Factory create(Provider<LegacyApi> apiProvider) {
    return new LegacyDataSource_Factory(apiProvider);
  }

  public static LegacyDataSource newInstance(LegacyApi api) {
    return new LegacyDataSource(api);
  }
}
