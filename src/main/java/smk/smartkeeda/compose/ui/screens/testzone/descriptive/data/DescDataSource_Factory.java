/*
 * Builds DescDataSource objects for Dagger: get() asks the stored provider for a DescTestApi each
 * time it is called and passes it to newInstance, which the generated component may also call
 * directly with an api it already holds.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.api.DescTestApi;

public final class DescDataSource_Factory implements Factory<DescDataSource> {
  private final Provider<DescTestApi> apiServiceProvider;

  public DescDataSource_Factory(Provider<DescTestApi> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public DescDataSource get() {
    // No instance is cached here, so each get() yields a new DescDataSource unless the provider
    // itself returns shared objects.
    return newInstance(apiServiceProvider.get());
  }

  public static DescDataSource_Factory create(Provider<DescTestApi> apiServiceProvider) {
    return new DescDataSource_Factory(apiServiceProvider);
  }

  public static DescDataSource newInstance(DescTestApi apiService) {
    return new DescDataSource(apiService);
  }
}
