/*
 * Registers DescriptiveViewModel in two Dagger map multibindings under the same class key.
 * KeyModule puts a constant true flag into one map, and BindsModule binds the view model as a
 * ViewModel into another.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DescriptiveViewModel_HiltModules {
  private DescriptiveViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DescriptiveViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DescriptiveViewModel.class)
    public abstract ViewModel binds(DescriptiveViewModel viewModel);
  }
}
