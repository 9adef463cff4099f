/*
 * Builds a CourseRemoteDataSource around a CourseApi taken from a provider. create only stores the
 * provider, and get asks it again on each call and passes the result to newInstance, which calls
 * the constructor.
 */
package smk.smartkeeda.smartcourse.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CourseRemoteDataSource_Factory implements Factory<CourseRemoteDataSource> {
  private final Provider<CourseApi> apiProvider;

  public CourseRemoteDataSource_Factory(Provider<CourseApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CourseRemoteDataSource get() {
    return newInstance(apiProvider.get());
  }

  public static CourseRemoteDataSource_Factory create(Provider<CourseApi> apiProvider) {
    return new CourseRemoteDataSource_Factory(apiProvider);
  }

  public static CourseRemoteDataSource newInstance(CourseApi api) {
    return new CourseRemoteDataSource(api);
  }
}
