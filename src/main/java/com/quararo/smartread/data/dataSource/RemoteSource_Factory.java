/*
 * Builds RemoteSource objects for Dagger from two providers, one for SmartReadApi and one for
 * GrammarApi. Each get call asks both providers for a value and passes them, API first, to the
 * RemoteSource constructor.
 */
package com.quararo.smartread.data.dataSource;

import com.quararo.smartread.data.api.GrammarApi;
import com.quararo.smartread.data.api.SmartReadApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RemoteSource_Factory implements Factory<RemoteSource> {
  private final Provider<SmartReadApi> apiProvider;

  private final Provider<GrammarApi> grammarProvider;

  public RemoteSource_Factory(Provider<SmartReadApi> apiProvider,
      Provider<GrammarApi> grammarProvider) {
    this.apiProvider = apiProvider;
    this.grammarProvider = grammarProvider;
  }

  @Override
  public RemoteSource get() {
    return newInstance(apiProvider.get(), grammarProvider.get());
  }

  public static RemoteSource_Factory create(Provider<SmartReadApi> apiProvider,
      Provider<GrammarApi> grammarProvider) {
    return new RemoteSource_Factory(apiProvider, grammarProvider);
  }

  /**
   * Lets callers build a RemoteSource from values they already hold, without going through the
   * providers.
   */
  public static RemoteSource newInstance(SmartReadApi api, GrammarApi grammar) {
    return new RemoteSource(api, grammar);
  }
}
