/*
 * Builds MainViewModel instances for Dagger from four providers, one for each constructor
 * argument. get() pulls a value from every provider and passes them to newInstance, so each get()
 * call constructs a fresh MainViewModel.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import smk.smartkeeda.datastore.PreferenceManager;
import smk.smartkeeda.domain.repository.NewPlanRepository;
import smk.smartkeeda.smartcourse.domain.repository.CourseRepository;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<CourseRepository> repositoryProvider;

  private final Provider<NewPlanRepository> planRepositoryProvider;

  private final Provider<Context> contextProvider;

  public MainViewModel_Factory(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<CourseRepository> repositoryProvider,
      Provider<NewPlanRepository> planRepositoryProvider, Provider<Context> contextProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.planRepositoryProvider = planRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Providers are read in constructor-parameter order. Whether two calls share the same dependency
   * instances depends on how each dependency is bound, not on this factory.
   */
  @Override
  public MainViewModel get() {
    return newInstance(preferenceManagerProvider.get(), repositoryProvider.get(), planRepositoryProvider.get(), contextProvider.get());
  }

  /**
   * Same as calling the constructor; nothing is cached, so two calls give two separate factories.
   */
  public static MainViewModel_Factory create(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<CourseRepository> repositoryProvider,
      Provider<NewPlanRepository> planRepositoryProvider, Provider<Context> contextProvider) {
    return new MainViewModel_Factory(preferenceManagerProvider, repositoryProvider, planRepositoryProvider, contextProvider);
  }

  /**
   * Builds the view model from values that are already resolved, with no provider lookups.
   */
  public static MainViewModel newInstance(PreferenceManager preferenceManager,
      CourseRepository repository, NewPlanRepository planRepository, Context context) {
    return new MainViewModel(preferenceManager, repository, planRepository, context);
  }
}
