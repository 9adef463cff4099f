/*
 * Contributes MainViewModel to two maps keyed by class, both under the MainViewModel key:
 * KeyModule adds a boolean marker, and BindsModule adds the ViewModel binding itself.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MainViewModel.class)
    public static boolean provide() {
      // Marks MainViewModel as present in the ViewModel key map.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MainViewModel.class)
    public abstract ViewModel binds(MainViewModel viewModel);
  }
}
