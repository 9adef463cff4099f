/*
 * Adds FreeDrillViewModel to two maps keyed by class. KeyModule maps that class key to a fixed
 * true flag. BindsModule maps the same key to the injected FreeDrillViewModel as a ViewModel, so
 * an entry in one map always has a partner in the other.
 */
package com.quararo.smartread.presentation.ui.freeDrills;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FreeDrillViewModel_HiltModules {
  private FreeDrillViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FreeDrillViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FreeDrillViewModel.class)
    public abstract ViewModel binds(FreeDrillViewModel vm);
  }
}
