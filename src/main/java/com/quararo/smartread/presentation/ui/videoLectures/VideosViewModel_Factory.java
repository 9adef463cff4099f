/*
 * Builds a VideosViewModel on each get() call from the repository and preference manager
 * providers. create wraps the providers, and newInstance takes resolved values for direct
 * construction.
 */
package com.quararo.smartread.presentation.ui.videoLectures;

import com.quararo.smartread.domain.repositoy.SmartReadRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import smk.smartkeeda.datastore.PreferenceManager;

public final class VideosViewModel_Factory implements Factory<VideosViewModel> {
  private final Provider<SmartReadRepository> repositoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  /**
   * The constructor and create take the repository first, unlike the drill analysis and auth
   * factories.
   */
  public VideosViewModel_Factory(Provider<SmartReadRepository> repositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public VideosViewModel get() {
    // Each call reads both providers again, so every get() returns a new view model.
    return newInstance(repositoryProvider.get(), preferenceManagerProvider.get());
  }

  public static VideosViewModel_Factory create(Provider<SmartReadRepository> repositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new VideosViewModel_Factory(repositoryProvider, preferenceManagerProvider);
  }

  public static VideosViewModel newInstance(SmartReadRepository repository,
      PreferenceManager preferenceManager) {
    return new VideosViewModel(repository, preferenceManager);
  }
}
