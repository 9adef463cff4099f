/*
 * Registers DrillHistoryViewModel in two Dagger map multibindings keyed lazily by its class:
 * KeyModule adds the constant true under that key, and BindsModule adds the DrillHistoryViewModel
 * instance bound as a ViewModel.
 */
package com.quararo.speed_drills.presentation.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DrillHistoryViewModel_HiltModules {
  private DrillHistoryViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DrillHistoryViewModel.class)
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
    @LazyClassKey(DrillHistoryViewModel.class)
    public abstract ViewModel binds(DrillHistoryViewModel vm);
  }
}
