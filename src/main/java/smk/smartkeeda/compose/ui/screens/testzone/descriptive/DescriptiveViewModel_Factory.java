/*
 * Creates DescriptiveViewModel instances for Dagger from a preference manager provider and a
 * descriptive repository provider. get resolves both and hands them to newInstance, which calls
 * the constructor, and create builds a factory around the given providers.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive;

import dagger.internal.Factory;
import dagger.internal.Provider;

import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.repository.DescriptiveRepository;
import smk.smartkeeda.datastore.PreferenceManager;

public final class DescriptiveViewModel_Factory implements Factory<DescriptiveViewModel> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<DescriptiveRepository> repositoryProvider;

  public DescriptiveViewModel_Factory(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<DescriptiveRepository> repositoryProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DescriptiveViewModel get() {
    // Unlike the summary factory, the preference manager comes first and the repository second
    // here, matching this view model's constructor, and each call makes a new instance.
    return newInstance(preferenceManagerProvider.get(), repositoryProvider.get());
  }

  public static DescriptiveViewModel_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<DescriptiveRepository> repositoryProvider) {
    return new DescriptiveViewModel_Factory(preferenceManagerProvider, repositoryProvider);
  }

  public static DescriptiveViewModel newInstance(PreferenceManager preferenceManager,
      DescriptiveRepository repository) {
    return new DescriptiveViewModel(preferenceManager, repository);
  }
}
