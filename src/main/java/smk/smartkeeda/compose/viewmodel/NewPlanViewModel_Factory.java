/*
 * Builds NewPlanViewModel instances for Dagger from providers of a PreferenceManager, a
 * NewPlanRepository and an SmkRepository. get() resolves the three providers on each call and
 * forwards them to the static newInstance, which invokes the constructor; create mirrors the
 * constructor.
 */
package smk.smartkeeda.compose.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import smk.smartkeeda.datastore.PreferenceManager;
import smk.smartkeeda.domain.repository.NewPlanRepository;
import smk.smartkeeda.domain.repository.SmkRepository;

public final class NewPlanViewModel_Factory implements Factory<NewPlanViewModel> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<NewPlanRepository> repositoryProvider;

  private final Provider<SmkRepository> smkRepositoryProvider;

  public NewPlanViewModel_Factory(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<NewPlanRepository> repositoryProvider,
      Provider<SmkRepository> smkRepositoryProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.smkRepositoryProvider = smkRepositoryProvider;
  }

  @Override
  public NewPlanViewModel get() {
    // The preference manager comes first, then the two repositories, unlike the other factories in
    // this package, which take the repository first.
    return newInstance(preferenceManagerProvider.get(), repositoryProvider.get(), smkRepositoryProvider.get());
  }

  public static NewPlanViewModel_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<NewPlanRepository> repositoryProvider,
      Provider<SmkRepository> smkRepositoryProvider) {
    return new NewPlanViewModel_Factory(preferenceManagerProvider, repositoryProvider, smkRepositoryProvider);
  }

  /**
   * Usable directly when the three dependencies are already at hand, skipping providers entirely.
   */
  public static NewPlanViewModel newInstance(PreferenceManager preferenceManager,
      NewPlanRepository repository, SmkRepository smkRepository) {
    return new NewPlanViewModel(preferenceManager, repository, smkRepository);
  }
}
