/*
 * Registers QuizViewModel with Dagger under one lazy class key, binding it into a ViewModel map
 * and adding a constant true flag into a boolean map.
 */
package com.quararo.speed_drills.presentation.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QuizViewModel_HiltModules {
  private QuizViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(QuizViewModel.class)
    public abstract ViewModel binds(QuizViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(QuizViewModel.class)
    public static boolean provide() {
      // Only the key's presence in the boolean map matters; this value never changes.
      return true;
    }
  }
}
