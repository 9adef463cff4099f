/*
 * Builds FacultyViewModel instances for Dagger from a CourseRepository provider and a
 * PreferenceManager provider. get() resolves both and hands them to newInstance, so every call
 * constructs a new view model.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseSelection;

import dagger.internal.Factory;
import dagger.internal.Provider;

import smk.smartkeeda.datastore.PreferenceManager;
import smk.smartkeeda.smartcourse.domain.repository.CourseRepository;

public final class FacultyViewModel_Factory implements Factory<FacultyViewModel> {
  private final Provider<CourseRepository> repositoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public FacultyViewModel_Factory(Provider<CourseRepository> repositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public FacultyViewModel get() {
    // Arguments go repository first, then preferences, to match newInstance; the two types differ,
    // so swapping them would not compile.
    return newInstance(repositoryProvider.get(), preferenceManagerProvider.get());
  }

  public static FacultyViewModel_Factory create(
      Provider<CourseRepository> repositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new FacultyViewModel_Factory(repositoryProvider, preferenceManagerProvider);
  }

  /**
   * Constructs the view model directly from values that are already resolved, with no provider
   * lookups.
   */
  public static FacultyViewModel newInstance(CourseRepository repository,
      PreferenceManager preferenceManager) {
    return new FacultyViewModel(repository, preferenceManager);
  }
}
