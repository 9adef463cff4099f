package com.quararo.smartread.presentation.ui.lite;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * The Hilt module.
 */
public final class LiteDrillViewModel_HiltModules {
  /**
   * Only a holder for the nested modules; it is never instantiated.
   */
  private LiteDrillViewModel_HiltModules() {
  }

  /**
   * The module that provides a key and does not require an instance for the module.
   */
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the map entry's presence matters: it marks LiteDrillViewModel as a key. The value is
     * always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LiteDrillViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  /**
   * The module that binds the LiteDrillViewModel class to ViewModel.
   */
  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This has no body. The argument goes into the ViewModel map under the same class key as
     * KeyModule, so both keys must name one class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LiteDrillViewModel.class)
    public abstract ViewModel binds(LiteDrillViewModel vm);
  }
}
