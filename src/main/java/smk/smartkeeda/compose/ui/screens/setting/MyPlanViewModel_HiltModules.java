/*
 * Registers MyPlanViewModel with Hilt's view model maps under a lazy class key. BindsModule maps
 * the key to the injected instance. KeyModule maps the same key to true, marking the class as
 * present.
 */
package smk.smartkeeda.compose.ui.screens.setting;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MyPlanViewModel_HiltModules {
  private MyPlanViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MyPlanViewModel.class)
    public abstract ViewModel binds(MyPlanViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MyPlanViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
