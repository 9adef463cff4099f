/*
 * Registers LiveClassViewModel with Hilt's view model maps under a lazy class key. BindsModule
 * maps the key to the injected instance. KeyModule maps the same key to true in a boolean map,
 * marking the class as present.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LiveClassViewModel_HiltModules {
  private LiveClassViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LiveClassViewModel.class)
    public abstract ViewModel binds(LiveClassViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LiveClassViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
