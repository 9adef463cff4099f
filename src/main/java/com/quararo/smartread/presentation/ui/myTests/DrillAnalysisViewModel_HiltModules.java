package com.quararo.smartread.presentation.ui.myTests;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * The Hilt module.
 */
public final class DrillAnalysisViewModel_HiltModules {
  /**
   * Only a holder for the nested modules; it is never instantiated.
   */
  private DrillAnalysisViewModel_HiltModules() {
  }

  /**
   * The module that provides a key and does not require an instance for the module.
   */
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the map entry's presence matters: it marks DrillAnalysisViewModel as a key. The value
     * is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DrillAnalysisViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  /**
   * The module that binds the DrillAnalysisViewModel class to ViewModel.
   */
  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This has no body. The argument goes into the ViewModel map under the same class key as
     * KeyModule, so both keys must agree.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DrillAnalysisViewModel.class)
    public abstract ViewModel binds(DrillAnalysisViewModel vm);
  }
}
