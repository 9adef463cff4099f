/*
 * Registers AnalysisViewModel in two Dagger multibinding maps under the same lazy class key.
 * BindsModule maps the key to the view model as a ViewModel, and KeyModule maps the same key to
 * true in a Boolean map.
 */
package com.quararo.smartread.presentation.refactoredUi.revision.mastery;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AnalysisViewModel_HiltModules {
  private AnalysisViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AnalysisViewModel.class)
    public abstract ViewModel binds(AnalysisViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AnalysisViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
