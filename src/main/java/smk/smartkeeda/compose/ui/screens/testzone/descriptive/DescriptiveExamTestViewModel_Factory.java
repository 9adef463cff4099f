/*
 * Creates DescriptiveExamTestViewModel instances for Dagger from two providers, one for the
 * descriptive repository and one for the plan repository. get resolves both and forwards them to
 * newInstance, which calls the constructor directly, and create wraps the given providers in a new
 * factory.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive;

import dagger.internal.Factory;
import dagger.internal.Provider;

import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.repository.DescriptiveRepository;
import smk.smartkeeda.domain.repository.NewPlanRepository;

public final class DescriptiveExamTestViewModel_Factory implements Factory<DescriptiveExamTestViewModel> {
  private final Provider<DescriptiveRepository> repositoryProvider;

  private final Provider<NewPlanRepository> planRepositoryProvider;

  public DescriptiveExamTestViewModel_Factory(Provider<DescriptiveRepository> repositoryProvider,
      Provider<NewPlanRepository> planRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.planRepositoryProvider = planRepositoryProvider;
  }

  @Override
  public DescriptiveExamTestViewModel get() {
    // Arguments are resolved in constructor order, repository first and plan repository second,
    // and each call yields a new view model.
    return newInstance(repositoryProvider.get(), planRepositoryProvider.get());
  }

  public static DescriptiveExamTestViewModel_Factory create(
      Provider<DescriptiveRepository> repositoryProvider,
      Provider<NewPlanRepository> planRepositoryProvider) {
    return new DescriptiveExamTestViewModel_Factory(repositoryProvider, planRepositoryProvider);
  }

  public static DescriptiveExamTestViewModel newInstance(DescriptiveRepository repository,
      NewPlanRepository planRepository) {
    return new DescriptiveExamTestViewModel(repository, planRepository);
  }
}
