/*
 * Fills a HomeActivity's preference manager and database fields from two Dagger providers. The
 * constructor or create stores the providers. injectMembers then asks each provider for a value
 * and hands it to a static setter that writes the matching field. The static setters can also be
 * called directly with values already in hand, without the providers.
 */
package smk.smartkeeda.compose.ui;

import dagger.MembersInjector;
import dagger.internal.Provider;

import smk.smartkeeda.database.AppDatabase;
import smk.smartkeeda.datastore.PreferenceManager;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  public HomeActivity_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    return new HomeActivity_MembersInjector(preferenceManagerProvider, appDatabaseProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // The preference manager is written before the database. Whether get() returns a shared or a
    // fresh object is decided by the provider, not here.
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectAppDatabase(instance, appDatabaseProvider.get());
  }

  public static void injectPreferenceManager(HomeActivity instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectAppDatabase(HomeActivity instance, AppDatabase appDatabase) {
    instance.appDatabase = appDatabase;
  }
}
