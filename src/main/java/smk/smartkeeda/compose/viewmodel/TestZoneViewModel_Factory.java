/*
 * Builds TestZoneViewModel instances by taking one value from each of seven providers and passing
 * them, in constructor order, to the view model. The factory holds only the providers and resolves
 * nothing until get() runs. Each get() call asks every provider again and constructs a new view
 * model. create() wraps a set of providers, while newInstance() is the direct constructor path for
 * callers that already hold the dependencies.
 */
package smk.smartkeeda.compose.viewmodel;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import smk.smartkeeda.compose.data.repositories.PlansRepository;
import smk.smartkeeda.compose.data.repositories.QuizzesRepository;
import smk.smartkeeda.compose.data.repositories.TestZoneRepository;
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.repository.DescriptiveRepository;
import smk.smartkeeda.datastore.PreferenceManager;
import smk.smartkeeda.domain.repository.SrgRepository;

public final class TestZoneViewModel_Factory implements Factory<TestZoneViewModel> {
  private final Provider<TestZoneRepository> repositoryProvider;

  private final Provider<QuizzesRepository> quizRepositoryProvider;

  private final Provider<PlansRepository> planReposityProvider;

  /**
   * The SrgRepository provider is stored under this name and handed on as the srgRepository
   * argument of newInstance.
   */
  private final Provider<SrgRepository> caProRepositoryProvider;

  private final Provider<DescriptiveRepository> descriptiveRepositoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<Context> contextProvider;

  public TestZoneViewModel_Factory(Provider<TestZoneRepository> repositoryProvider,
      Provider<QuizzesRepository> quizRepositoryProvider,
      Provider<PlansRepository> planReposityProvider,
      Provider<SrgRepository> caProRepositoryProvider,
      Provider<DescriptiveRepository> descriptiveRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Context> contextProvider) {
    // The constructor only stores references, with no null checks, so a null provider is accepted
    // here and fails with a NullPointerException only when get() calls it.
    this.repositoryProvider = repositoryProvider;
    this.quizRepositoryProvider = quizRepositoryProvider;
    this.planReposityProvider = planReposityProvider;
    this.caProRepositoryProvider = caProRepositoryProvider;
    this.descriptiveRepositoryProvider = descriptiveRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TestZoneViewModel get() {
    // Providers are called left to right in field order, so if one throws, the later providers are
    // not asked and no view model is created.
    return newInstance(repositoryProvider.get(), quizRepositoryProvider.get(), planReposityProvider.get(), caProRepositoryProvider.get(), descriptiveRepositoryProvider.get(), preferenceManagerProvider.get(), contextProvider.get());
  }

  public static TestZoneViewModel_Factory create(Provider<TestZoneRepository> repositoryProvider,
      Provider<QuizzesRepository> quizRepositoryProvider,
      Provider<PlansRepository> planReposityProvider,
      Provider<SrgRepository> caProRepositoryProvider,
      Provider<DescriptiveRepository> descriptiveRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Context> contextProvider) {
    // Builds a new factory on every call, with no caching, unlike the shared singleton used for
    // the key entry.
    return new TestZoneViewModel_Factory(repositoryProvider, quizRepositoryProvider, planReposityProvider, caProRepositoryProvider, descriptiveRepositoryProvider, preferenceManagerProvider, contextProvider);
  }

  public static TestZoneViewModel newInstance(TestZoneRepository repository,
      QuizzesRepository quizRepository, PlansRepository planRepository, SrgRepository srgRepository,
      DescriptiveRepository descriptiveRepository, PreferenceManager preferenceManager,
      Context context) {
    // Skips the providers entirely, so callers or tests can pass concrete dependencies directly.
    return new TestZoneViewModel(repository, quizRepository, planRepository, srgRepository, descriptiveRepository, preferenceManager, context);
  }
}
