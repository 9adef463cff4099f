/*
 * Supplies HomeRepository instances to Dagger: get() resolves the API object from its provider,
 * then newInstance hands it to the repository constructor.
 */
package smk.smartkeeda.compose.data.repositories;

import dagger.internal.Factory;
import dagger.internal.Provider;

import smk.smartkeeda.compose.data.network.api.SmartkeedaApi;

public final class HomeRepository_Factory implements Factory<HomeRepository> {
  private final Provider<SmartkeedaApi> apiProvider;

  public HomeRepository_Factory(Provider<SmartkeedaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public HomeRepository get() {
    // Nothing is cached here, so two get() calls produce two repositories, each built from
    // whatever API the provider returns at that moment.
    return newInstance(apiProvider.get());
  }

  public static HomeRepository_Factory create(Provider<SmartkeedaApi> apiProvider) {
    return new HomeRepository_Factory(apiProvider);
  }

  public static HomeRepository newInstance(SmartkeedaApi api) {
    return new HomeRepository(api);
  }
}
