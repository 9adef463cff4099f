/*
 * Builds SelectionViewModel instances for Dagger from four providers, one for each constructor
 * argument. get() resolves every provider and passes the values to newInstance, so each call
 * constructs a new view model.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseSelection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import smk.smartkeeda.datastore.PreferenceManager;
import smk.smartkeeda.domain.repository.NewPlanRepository;
import smk.smartkeeda.smartcourse.domain.repository.CourseRepository;

public final class SelectionViewModel_Factory implements Factory<SelectionViewModel> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<NewPlanRepository> planRepositoryProvider;

  private final Provider<CourseRepository> repositoryProvider;

  private final Provider<Context> contextProvider;

  public SelectionViewModel_Factory(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<NewPlanRepository> planRepositoryProvider,
      Provider<CourseRepository> repositoryProvider, Provider<Context> contextProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.planRepositoryProvider = planRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SelectionViewModel get() {
    // The order is preferences, plan repository, course repository, then context, unlike
    // MainViewModel_Factory. It must follow newInstance, and because all four types differ, a
    // mismatch would not compile.
    return newInstance(preferenceManagerProvider.get(), planRepositoryProvider.get(), repositoryProvider.get(), contextProvider.get());
  }

  /**
   * Creates a new factory on each call; nothing is cached.
   */
  public static SelectionViewModel_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<NewPlanRepository> planRepositoryProvider,
      Provider<CourseRepository> repositoryProvider, Provider<Context> contextProvider) {
    return new SelectionViewModel_Factory(preferenceManagerProvider, planRepositoryProvider, repositoryProvider, contextProvider);
  }

  /**
   * Builds the view model from values that are already resolved, with no provider lookups.
   */
  public static SelectionViewModel newInstance(PreferenceManager preferenceManager,
      NewPlanRepository planRepository, CourseRepository repository, Context context) {
    return new SelectionViewModel(preferenceManager, planRepository, repository, context);
  }
}
