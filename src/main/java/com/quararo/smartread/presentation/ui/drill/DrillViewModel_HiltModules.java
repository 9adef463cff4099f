/*
 * Adds DrillViewModel to two maps keyed by class. KeyModule contributes a fixed true flag under
 * that key. BindsModule contributes the injected DrillViewModel as a ViewModel under the same key,
 * so both entries line up on one class.
 */
package com.quararo.smartread.presentation.ui.drill;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DrillViewModel_HiltModules {
  private DrillViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DrillViewModel.class)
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
    @LazyClassKey(DrillViewModel.class)
    public abstract ViewModel binds(DrillViewModel vm);
  }
}
