/*
 * Registers TestZoneViewModel in the ViewModel multibinding maps in two parts. BindsModule maps
 * the class key to the view model binding, and KeyModule maps the same key to true to mark the
 * class as present. Both use a lazy class key, so the entry is keyed by the class name string.
 */
package smk.smartkeeda.compose.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TestZoneViewModel_HiltModules {
  private TestZoneViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TestZoneViewModel.class)
    public abstract ViewModel binds(TestZoneViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TestZoneViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
