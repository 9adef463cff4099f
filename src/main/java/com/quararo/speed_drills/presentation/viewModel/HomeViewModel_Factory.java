/*
 * Builds HomeViewModel instances for Dagger from four providers: a SpeedDrillUserRepository, a
 * SpeedDrillQuizRepository, a PreferenceManager and a Context. The constructor only stores them.
 * get() resolves all four in that order and passes them to newInstance, which calls the
 * HomeViewModel constructor, so each get() yields a new view model. create is a static equivalent
 * of the constructor, and newInstance lets callers that already hold the dependencies skip the
 * providers.
 */
package com.quararo.speed_drills.presentation.viewModel;

import android.content.Context;

import com.quararo.speed_drills.domain.SpeedDrillQuizRepository;
import com.quararo.speed_drills.domain.SpeedDrillUserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import smk.smartkeeda.datastore.PreferenceManager;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<SpeedDrillUserRepository> userRepositoryProvider;

  private final Provider<SpeedDrillQuizRepository> quizRepositoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  /**
   * This context is passed as the view model's applicationContext argument; which Context it is
   * depends on the binding behind this provider.
   */
  private final Provider<Context> applicationContextProvider;

  public HomeViewModel_Factory(Provider<SpeedDrillUserRepository> userRepositoryProvider,
      Provider<SpeedDrillQuizRepository> quizRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<Context> applicationContextProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.quizRepositoryProvider = quizRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public HomeViewModel get() {
    return newInstance(userRepositoryProvider.get(), quizRepositoryProvider.get(), preferenceManagerProvider.get(), applicationContextProvider.get());
  }

  public static HomeViewModel_Factory create(
      Provider<SpeedDrillUserRepository> userRepositoryProvider,
      Provider<SpeedDrillQuizRepository> quizRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<Context> applicationContextProvider) {
    return new HomeViewModel_Factory(userRepositoryProvider, quizRepositoryProvider, preferenceManagerProvider, applicationContextProvider);
  }

  public static HomeViewModel newInstance(SpeedDrillUserRepository userRepository,
      SpeedDrillQuizRepository quizRepository, PreferenceManager preferenceManager,
      Context applicationContext) {
    return new HomeViewModel(userRepository, quizRepository, preferenceManager, applicationContext);
  }
}
