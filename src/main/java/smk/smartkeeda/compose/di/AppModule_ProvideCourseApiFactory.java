/*
 * Wraps AppModule.provideCourseApi for Dagger: get() resolves the NetworkClient on each call
 * rather than at construction and returns whatever CourseApi the module builds from it.
 */
package smk.smartkeeda.compose.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import smk.smartkeeda.network.NetworkClient;
import smk.smartkeeda.smartcourse.data.CourseApi;

public final class AppModule_ProvideCourseApiFactory implements Factory<CourseApi> {
  private final Provider<NetworkClient> clientProvider;

  public AppModule_ProvideCourseApiFactory(Provider<NetworkClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public CourseApi get() {
    return provideCourseApi(clientProvider.get());
  }

  public static AppModule_ProvideCourseApiFactory create(Provider<NetworkClient> clientProvider) {
    return new AppModule_ProvideCourseApiFactory(clientProvider);
  }

  public static CourseApi provideCourseApi(NetworkClient client) {
    // Rejects a null result with a NullPointerException, so a missing CourseApi fails at the point
    // of injection rather than later at first use.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCourseApi(client));
  }
}
