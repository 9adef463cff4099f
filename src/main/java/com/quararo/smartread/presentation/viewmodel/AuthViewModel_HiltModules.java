package com.quararo.smartread.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * The Hilt module.
 */
public final class AuthViewModel_HiltModules {
  /**
   * Only a holder for the nested modules; it is never instantiated.
   */
  private AuthViewModel_HiltModules() {
  }

  /**
   * The module that provides a key and does not require an instance for the module.
   */
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the map entry's presence matters: it marks AuthViewModel as a key. The value is always
     * true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AuthViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  /**
   * The module that binds the AuthViewModel class to ViewModel.
   */
  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This has no body. The argument goes into the ViewModel map under the same class key as
     * KeyModule.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AuthViewModel.class)
    public abstract ViewModel binds(AuthViewModel vm);
  }
}
