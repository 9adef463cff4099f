/*
 * Builds RemoteDataSource objects for Dagger's Factory interface: get() resolves an Android
 * Context from the stored provider and passes it to newInstance, which calls the constructor with
 * it.
 */
package smk.smartkeeda.compose.data.network;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RemoteDataSource_Factory implements Factory<RemoteDataSource> {
  private final Provider<Context> contextProvider;

  public RemoteDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RemoteDataSource get() {
    // The Context is fetched on each call rather than when the factory is built, and each call
    // returns a new RemoteDataSource.
    return newInstance(contextProvider.get());
  }

  public static RemoteDataSource_Factory create(Provider<Context> contextProvider) {
    return new RemoteDataSource_Factory(contextProvider);
  }

  public static RemoteDataSource newInstance(Context context) {
    return new RemoteDataSource(context);
  }
}
