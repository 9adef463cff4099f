/*
 * Builds the AppDatabase for injection by pulling a Context from the held provider on each get()
 * and handing it to the module's provideAppDatabase. The static create and provideAppDatabase
 * helpers let callers build the factory or run the provision directly.
 */
package smk.smartkeeda.database;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the AppDatabase from DatabaseModule.provideAppDatabase. Scoping (Singleton) is applied
 * by the component, not here.
 */
public final class DatabaseModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideAppDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideAppDatabase(contextProvider.get());
  }

  public static DatabaseModule_ProvideAppDatabaseFactory create(Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideAppDatabaseFactory(contextProvider);
  }

  public static AppDatabase provideAppDatabase(Context context) {
    // Throws if the module method returns null, so a null database never reaches an injection
    // site.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideAppDatabase(context));
  }
}
