/*
 * Exposes AppModule's provideAuthApi to Dagger: get() resolves a RemoteDataSource from the stored
 * provider, then the static provideAuthApi forwards it to AppModule.INSTANCE and returns the API
 * object the module builds.
 */
package smk.smartkeeda.compose.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import smk.smartkeeda.compose.data.network.RemoteDataSource;
import smk.smartkeeda.compose.data.network.api.SmartkeedaApi;

public final class AppModule_ProvideAuthApiFactory implements Factory<SmartkeedaApi> {
  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  public AppModule_ProvideAuthApiFactory(Provider<RemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public SmartkeedaApi get() {
    return provideAuthApi(remoteDataSourceProvider.get());
  }

  public static AppModule_ProvideAuthApiFactory create(
      Provider<RemoteDataSource> remoteDataSourceProvider) {
    return new AppModule_ProvideAuthApiFactory(remoteDataSourceProvider);
  }

  public static SmartkeedaApi provideAuthApi(RemoteDataSource remoteDataSource) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null API is never handed back from here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAuthApi(remoteDataSource));
  }
}
