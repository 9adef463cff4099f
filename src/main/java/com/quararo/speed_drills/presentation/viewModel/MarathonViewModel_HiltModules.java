/*
 * Registers MarathonViewModel with Dagger under one lazy class key, binding it into a ViewModel
 * map and adding a constant true flag into a boolean map.
 */
package com.quararo.speed_drills.presentation.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MarathonViewModel_HiltModules {
  private MarathonViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MarathonViewModel.class)
    public abstract ViewModel binds(MarathonViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Because this method is static, Dagger needs no KeyModule instance to call it, and the value
     * is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MarathonViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
