/*
 * Contributes FacultyViewModel to two maps keyed by class, both under the FacultyViewModel key:
 * KeyModule adds a boolean marker, and BindsModule adds the ViewModel binding itself.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseSelection;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FacultyViewModel_HiltModules {
  private FacultyViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FacultyViewModel.class)
    public static boolean provide() {
      // Marks FacultyViewModel as present in the ViewModel key map.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FacultyViewModel.class)
    public abstract ViewModel binds(FacultyViewModel viewModel);
  }
}
