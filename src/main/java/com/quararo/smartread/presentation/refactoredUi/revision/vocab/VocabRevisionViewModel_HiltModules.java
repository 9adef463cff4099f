/*
 * Registers VocabRevisionViewModel in two Dagger map multibindings that share one lazy class key.
 * BindsModule contributes the view model as a ViewModel, and KeyModule contributes true to a
 * Boolean map.
 */
package com.quararo.smartread.presentation.refactoredUi.revision.vocab;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VocabRevisionViewModel_HiltModules {
  /**
   * The private constructor keeps this class from being instantiated; it only groups the two
   * modules.
   */
  private VocabRevisionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VocabRevisionViewModel.class)
    public abstract ViewModel binds(VocabRevisionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VocabRevisionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
