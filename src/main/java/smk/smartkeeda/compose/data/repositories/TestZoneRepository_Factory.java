/*
 * Makes TestZoneRepository objects through Dagger's Factory interface by resolving the API
 * provider on every get() and passing the result through newInstance to the repository
 * constructor.
 */
package smk.smartkeeda.compose.data.repositories;

import dagger.internal.Factory;
import dagger.internal.Provider;

import smk.smartkeeda.compose.data.network.api.SmartkeedaApi;

public final class TestZoneRepository_Factory implements Factory<TestZoneRepository> {
  private final Provider<SmartkeedaApi> apiProvider;

  public TestZoneRepository_Factory(Provider<SmartkeedaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public TestZoneRepository get() {
    // Each call produces a new repository; this class keeps no instance of its own between calls.
    return newInstance(apiProvider.get());
  }

  public static TestZoneRepository_Factory create(Provider<SmartkeedaApi> apiProvider) {
    return new TestZoneRepository_Factory(apiProvider);
  }

  public static TestZoneRepository newInstance(SmartkeedaApi api) {
    return new TestZoneRepository(api);
  }
}
