/*
 * Creates DescriptiveSummaryViewModel instances for Dagger from a descriptive repository provider
 * and a preference manager provider. get resolves both and passes them to newInstance, which calls
 * the constructor directly. create wraps the given providers in a new factory, and newInstance can
 * be called on its own when both dependencies are already in hand.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive;

import dagger.internal.Factory;
import dagger.internal.Provider;

import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.repository.DescriptiveRepository;
import smk.smartkeeda.datastore.PreferenceManager;

public final class DescriptiveSummaryViewModel_Factory implements Factory<DescriptiveSummaryViewModel> {
  private final Provider<DescriptiveRepository> repositoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public DescriptiveSummaryViewModel_Factory(Provider<DescriptiveRepository> repositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public DescriptiveSummaryViewModel get() {
    // The repository goes first and the preference manager second, matching the constructor, and
    // every call builds a new view model.
    return newInstance(repositoryProvider.get(), preferenceManagerProvider.get());
  }

  public static DescriptiveSummaryViewModel_Factory create(
      Provider<DescriptiveRepository> repositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new DescriptiveSummaryViewModel_Factory(repositoryProvider, preferenceManagerProvider);
  }

  public static DescriptiveSummaryViewModel newInstance(DescriptiveRepository repository,
      PreferenceManager preferenceManager) {
    return new DescriptiveSummaryViewModel(repository, preferenceManager);
  }
}
