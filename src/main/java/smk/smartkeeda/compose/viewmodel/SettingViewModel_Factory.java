/*
 * Builds SettingViewModel instances for Dagger from providers of a SettingRepository, a
 * PreferenceManager and an AppDatabase. The constructor only stores the providers; get() resolves
 * all three and passes them to the static newInstance, which calls the SettingViewModel
 * constructor.
 */
package smk.smartkeeda.compose.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import smk.smartkeeda.compose.data.repositories.SettingRepository;
import smk.smartkeeda.database.AppDatabase;
import smk.smartkeeda.datastore.PreferenceManager;

public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  private final Provider<SettingRepository> repositoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  public SettingViewModel_Factory(Provider<SettingRepository> repositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public SettingViewModel get() {
    // Providers are read again on every call, so each get() returns a fresh SettingViewModel built
    // from whatever the providers return at that moment.
    return newInstance(repositoryProvider.get(), preferenceManagerProvider.get(), appDatabaseProvider.get());
  }

  public static SettingViewModel_Factory create(Provider<SettingRepository> repositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    return new SettingViewModel_Factory(repositoryProvider, preferenceManagerProvider, appDatabaseProvider);
  }

  /**
   * The argument order (repository, preference manager, database) must match the SettingViewModel
   * constructor.
   */
  public static SettingViewModel newInstance(SettingRepository repository,
      PreferenceManager preferenceManager, AppDatabase appDatabase) {
    return new SettingViewModel(repository, preferenceManager, appDatabase);
  }
}
