/*
 * Registers TestMasteryViewModel under one lazy class key in two Dagger map multibindings.
 * BindsModule adds it as a ViewModel entry, and KeyModule adds a true entry to a Boolean map.
 */
package com.quararo.smartread.presentation.refactoredUi.revision.mastery;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TestMasteryViewModel_HiltModules {
  /**
   * The private constructor stops anyone from creating this outer holder class.
   */
  private TestMasteryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TestMasteryViewModel.class)
    public abstract ViewModel binds(TestMasteryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TestMasteryViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
