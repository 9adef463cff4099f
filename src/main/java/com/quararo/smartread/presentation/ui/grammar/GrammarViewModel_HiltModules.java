/*
 * Registers GrammarViewModel in two maps keyed by its class. BindsModule puts the instance under
 * the ViewModel type. KeyModule puts true under the same key, which marks the class as present.
 */
package com.quararo.smartread.presentation.ui.grammar;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GrammarViewModel_HiltModules {
  /**
   * The private constructor leaves this class as a holder for the nested modules only.
   */
  private GrammarViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GrammarViewModel.class)
    public abstract ViewModel binds(GrammarViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GrammarViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
