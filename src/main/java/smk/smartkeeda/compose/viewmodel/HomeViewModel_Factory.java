/*
 * Builds HomeViewModel instances for Dagger from eight providers: a HomeRepository,
 * PreferenceManager, TestZoneRepository, SrgRepository, NewPlanRepository, LiveClassRepository,
 * DescriptiveRepository and CourseRepository. The constructor only stores the providers, so
 * nothing is resolved until get() is called. get() resolves every provider and passes the results
 * to the static newInstance, which calls the HomeViewModel constructor and can also be used
 * directly when the dependencies already exist.
 */
package smk.smartkeeda.compose.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import smk.smartkeeda.compose.data.repositories.HomeRepository;
import smk.smartkeeda.compose.data.repositories.LiveClassRepository;
import smk.smartkeeda.compose.data.repositories.TestZoneRepository;
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.repository.DescriptiveRepository;
import smk.smartkeeda.datastore.PreferenceManager;
import smk.smartkeeda.domain.repository.NewPlanRepository;
import smk.smartkeeda.domain.repository.SrgRepository;
import smk.smartkeeda.smartcourse.domain.repository.CourseRepository;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * Each provider field is final and set once in the constructor; get() reads all of them on every
   * call.
   */
  private final Provider<HomeRepository> repositoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<TestZoneRepository> testZoneRepositoryProvider;

  private final Provider<SrgRepository> srgRepositoryProvider;

  private final Provider<NewPlanRepository> planRepositoryProvider;

  private final Provider<LiveClassRepository> liveRepositoryProvider;

  private final Provider<DescriptiveRepository> descriptiveRepositoryProvider;

  private final Provider<CourseRepository> courseRepositoryProvider;

  /**
   * Stores providers without calling them, so constructing the factory never creates any
   * repository.
   */
  public HomeViewModel_Factory(Provider<HomeRepository> repositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<TestZoneRepository> testZoneRepositoryProvider,
      Provider<SrgRepository> srgRepositoryProvider,
      Provider<NewPlanRepository> planRepositoryProvider,
      Provider<LiveClassRepository> liveRepositoryProvider,
      Provider<DescriptiveRepository> descriptiveRepositoryProvider,
      Provider<CourseRepository> courseRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.testZoneRepositoryProvider = testZoneRepositoryProvider;
    this.srgRepositoryProvider = srgRepositoryProvider;
    this.planRepositoryProvider = planRepositoryProvider;
    this.liveRepositoryProvider = liveRepositoryProvider;
    this.descriptiveRepositoryProvider = descriptiveRepositoryProvider;
    this.courseRepositoryProvider = courseRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // Each call resolves all eight providers again and returns a new HomeViewModel; whether the
    // repositories are shared depends on the bindings behind the providers. Positional order
    // matters: the NewPlanRepository is the fifth argument, after SrgRepository and before
    // LiveClassRepository.
    return newInstance(repositoryProvider.get(), preferenceManagerProvider.get(), testZoneRepositoryProvider.get(), srgRepositoryProvider.get(), planRepositoryProvider.get(), liveRepositoryProvider.get(), descriptiveRepositoryProvider.get(), courseRepositoryProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same providers in the same order.
   */
  public static HomeViewModel_Factory create(Provider<HomeRepository> repositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<TestZoneRepository> testZoneRepositoryProvider,
      Provider<SrgRepository> srgRepositoryProvider,
      Provider<NewPlanRepository> planRepositoryProvider,
      Provider<LiveClassRepository> liveRepositoryProvider,
      Provider<DescriptiveRepository> descriptiveRepositoryProvider,
      Provider<CourseRepository> courseRepositoryProvider) {
    return new HomeViewModel_Factory(repositoryProvider, preferenceManagerProvider, testZoneRepositoryProvider, srgRepositoryProvider, planRepositoryProvider, liveRepositoryProvider, descriptiveRepositoryProvider, courseRepositoryProvider);
  }

  /**
   * Passes the arguments straight to the HomeViewModel constructor in the same positions; the
   * NewPlanRepository arrives under the name repo.
   */
  public static HomeViewModel newInstance(HomeRepository repository,
      PreferenceManager preferenceManager, TestZoneRepository testZoneRepository,
      SrgRepository srgRepository, NewPlanRepository repo, LiveClassRepository liveRepository,
      DescriptiveRepository descriptiveRepository, CourseRepository courseRepository) {
    return new HomeViewModel(repository, preferenceManager, testZoneRepository, srgRepository, repo, liveRepository, descriptiveRepository, courseRepository);
  }
}
