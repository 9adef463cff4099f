/*
 * Registers SoloViewModel with Dagger under one lazy class key, binding it into a ViewModel map
 * and adding a constant true flag into a boolean map.
 */
package com.quararo.speed_drills.presentation.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SoloViewModel_HiltModules {
  private SoloViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SoloViewModel.class)
    public abstract ViewModel binds(SoloViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SoloViewModel.class)
    public static boolean provide() {
      // The constant only records the key in the boolean map; its value carries no information.
      return true;
    }
  }
}
