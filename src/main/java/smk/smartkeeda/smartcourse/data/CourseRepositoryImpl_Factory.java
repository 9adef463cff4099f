/*
 * Builds a CourseRepositoryImpl from a PreferenceManager and a CourseRemoteDataSource, each drawn
 * from its own provider. create only stores the providers. get fetches both on every call and
 * hands them to newInstance, so a provider that makes fresh objects gives each repository its own
 * remote data source.
 */
package smk.smartkeeda.smartcourse.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import smk.smartkeeda.datastore.PreferenceManager;

public final class CourseRepositoryImpl_Factory implements Factory<CourseRepositoryImpl> {
  private final Provider<PreferenceManager> preferencesManagerProvider;

  private final Provider<CourseRemoteDataSource> remoteDataSourceProvider;

  public CourseRepositoryImpl_Factory(Provider<PreferenceManager> preferencesManagerProvider,
      Provider<CourseRemoteDataSource> remoteDataSourceProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public CourseRepositoryImpl get() {
    // Preferences are fetched before the data source, matching the constructor's argument order.
    return newInstance(preferencesManagerProvider.get(), remoteDataSourceProvider.get());
  }

  public static CourseRepositoryImpl_Factory create(
      Provider<PreferenceManager> preferencesManagerProvider,
      Provider<CourseRemoteDataSource> remoteDataSourceProvider) {
    return new CourseRepositoryImpl_Factory(preferencesManagerProvider, remoteDataSourceProvider);
  }

  public static CourseRepositoryImpl newInstance(PreferenceManager preferencesManager,
      CourseRemoteDataSource remoteDataSource) {
    return new CourseRepositoryImpl(preferencesManager, remoteDataSource);
  }
}
