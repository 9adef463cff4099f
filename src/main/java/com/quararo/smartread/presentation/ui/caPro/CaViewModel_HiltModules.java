/*
 * Adds CaViewModel to two maps keyed by class. KeyModule puts a constant true flag under that key.
 * BindsModule maps the same key to the injected CaViewModel, typed as ViewModel, so a lookup by
 * that one key class finds both entries.
 */
package com.quararo.smartread.presentation.ui.caPro;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CaViewModel_HiltModules {
  private CaViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CaViewModel.class)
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
    @LazyClassKey(CaViewModel.class)
    public abstract ViewModel binds(CaViewModel vm);
  }
}
