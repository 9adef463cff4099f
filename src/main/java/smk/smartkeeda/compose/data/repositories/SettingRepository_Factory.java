/*
 * Creates SettingRepository instances: get() asks the API provider for an object and hands it to
 * newInstance, while create and the public constructor are two equivalent ways to obtain the
 * factory itself.
 */
package smk.smartkeeda.compose.data.repositories;

import dagger.internal.Factory;
import dagger.internal.Provider;

import smk.smartkeeda.compose.data.network.api.SmartkeedaApi;

public final class SettingRepository_Factory implements Factory<SettingRepository> {
  private final Provider<SmartkeedaApi> apiProvider;

  public SettingRepository_Factory(Provider<SmartkeedaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SettingRepository get() {
    return newInstance(apiProvider.get());
  }

  public static SettingRepository_Factory create(Provider<SmartkeedaApi> apiProvider) {
    return new SettingRepository_Factory(apiProvider);
  }

  public static SettingRepository newInstance(SmartkeedaApi api) {
    // newInstance bypasses the provider, so code already holding an API object can build a
    // repository directly.
    return new SettingRepository(api);
  }
}
