/*
 * Builds QuizzesRepository objects for Dagger: the constructor only stores the API provider, and
 * each get() resolves it and passes the API to newInstance, which calls the repository
 * constructor.
 */
package smk.smartkeeda.compose.data.repositories;

import dagger.internal.Factory;
import dagger.internal.Provider;

import smk.smartkeeda.compose.data.network.api.SmartkeedaApi;

public final class QuizzesRepository_Factory implements Factory<QuizzesRepository> {
  private final Provider<SmartkeedaApi> apiProvider;

  public QuizzesRepository_Factory(Provider<SmartkeedaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public QuizzesRepository get() {
    // The provider is read per call, so no API object is requested until a repository is.
    return newInstance(apiProvider.get());
  }

  public static QuizzesRepository_Factory create(Provider<SmartkeedaApi> apiProvider) {
    return new QuizzesRepository_Factory(apiProvider);
  }

  public static QuizzesRepository newInstance(SmartkeedaApi api) {
    return new QuizzesRepository(api);
  }
}
