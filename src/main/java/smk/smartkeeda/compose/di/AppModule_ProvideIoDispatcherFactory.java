package smk.smartkeeda.compose.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Supplies the CoroutineDispatcher from AppModule.provideIoDispatcher. The module has no inputs,
 * so one shared factory instance serves every request.
 */
public final class AppModule_ProvideIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideIoDispatcher();
  }

  public static AppModule_ProvideIoDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideIoDispatcher() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideIoDispatcher());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideIoDispatcherFactory INSTANCE = new AppModule_ProvideIoDispatcherFactory();
  }
}
