/*
 * Builds TestZoneRepositoryImpl objects for Dagger from two providers, one for the DescDataSource
 * remote source and one for the PreferenceManager. get() resolves both providers on every call and
 * hands the results to newInstance, whose argument order must match the repository constructor.
 * create() only wraps the providers and resolves nothing until get() runs.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.DescDataSource;
import smk.smartkeeda.datastore.PreferenceManager;

public final class TestZoneRepositoryImpl_Factory implements Factory<TestZoneRepositoryImpl> {
  private final Provider<DescDataSource> remoteSourceProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public TestZoneRepositoryImpl_Factory(Provider<DescDataSource> remoteSourceProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.remoteSourceProvider = remoteSourceProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public TestZoneRepositoryImpl get() {
    // The remote source is resolved before the preference manager, so any failure in the first
    // provider stops the second from being asked.
    return newInstance(remoteSourceProvider.get(), preferenceManagerProvider.get());
  }

  public static TestZoneRepositoryImpl_Factory create(
      Provider<DescDataSource> remoteSourceProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new TestZoneRepositoryImpl_Factory(remoteSourceProvider, preferenceManagerProvider);
  }

  public static TestZoneRepositoryImpl newInstance(DescDataSource remoteSource,
      PreferenceManager preferenceManager) {
    return new TestZoneRepositoryImpl(remoteSource, preferenceManager);
  }
}
