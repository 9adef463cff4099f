/*
 * Builds a NetworkClient from a Context and a PreferenceManager taken from two providers. create
 * only stores the providers. Each get call asks both providers again and passes the results to
 * newInstance, so whether instances are shared depends on the providers handed in.
 */
package smk.smartkeeda.network;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import smk.smartkeeda.datastore.PreferenceManager;

public final class NetworkClient_Factory implements Factory<NetworkClient> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public NetworkClient_Factory(Provider<Context> contextProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public NetworkClient get() {
    // The context is fetched before the preference manager, matching the constructor's argument
    // order.
    return newInstance(contextProvider.get(), preferenceManagerProvider.get());
  }

  public static NetworkClient_Factory create(Provider<Context> contextProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new NetworkClient_Factory(contextProvider, preferenceManagerProvider);
  }

  public static NetworkClient newInstance(Context context, PreferenceManager preferenceManager) {
    return new NetworkClient(context, preferenceManager);
  }
}
