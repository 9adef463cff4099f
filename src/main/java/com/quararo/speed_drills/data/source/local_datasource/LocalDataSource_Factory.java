/*
 * Builds LocalDataSource instances for Dagger from an AppDatabase provider and a PreferenceManager
 * provider. get() resolves both, database first, and passes them to newInstance, which calls the
 * LocalDataSource constructor; create is a static wrapper around this class's constructor.
 */
package com.quararo.speed_drills.data.source.local_datasource;

import dagger.internal.Factory;
import dagger.internal.Provider;

import smk.smartkeeda.database.AppDatabase;
import smk.smartkeeda.datastore.PreferenceManager;

public final class LocalDataSource_Factory implements Factory<LocalDataSource> {
  private final Provider<AppDatabase> databaseProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public LocalDataSource_Factory(Provider<AppDatabase> databaseProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.databaseProvider = databaseProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public LocalDataSource get() {
    // No instance is kept here, so every call yields a newly constructed LocalDataSource.
    return newInstance(databaseProvider.get(), preferenceManagerProvider.get());
  }

  public static LocalDataSource_Factory create(Provider<AppDatabase> databaseProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new LocalDataSource_Factory(databaseProvider, preferenceManagerProvider);
  }

  public static LocalDataSource newInstance(AppDatabase database,
      PreferenceManager preferenceManager) {
    return new LocalDataSource(database, preferenceManager);
  }
}
