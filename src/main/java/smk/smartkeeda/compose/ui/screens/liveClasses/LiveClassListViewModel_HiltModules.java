/*
 * Registers LiveClassListViewModel with Hilt's view model maps, keyed lazily by class. BindsModule
 * puts the injected instance into a ViewModel map. KeyModule puts true into a boolean map under
 * the same class key, which marks the view model as present.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LiveClassListViewModel_HiltModules {
  private LiveClassListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LiveClassListViewModel.class)
    public abstract ViewModel binds(LiveClassListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LiveClassListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
