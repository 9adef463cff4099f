/*
 * Builds MyPlanViewModel instances for Dagger from a single NewPlanRepository provider. create
 * stores the provider. Each get() takes one repository from it and passes that repository to
 * newInstance, which constructs a new view model. newInstance can also be called directly with a
 * repository.
 */
package smk.smartkeeda.compose.ui.screens.setting;

import dagger.internal.Factory;
import dagger.internal.Provider;

import smk.smartkeeda.domain.repository.NewPlanRepository;

public final class MyPlanViewModel_Factory implements Factory<MyPlanViewModel> {
  private final Provider<NewPlanRepository> repositoryProvider;

  public MyPlanViewModel_Factory(Provider<NewPlanRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MyPlanViewModel get() {
    // A new view model is built on every call.
    return newInstance(repositoryProvider.get());
  }

  public static MyPlanViewModel_Factory create(
      Provider<NewPlanRepository> repositoryProvider) {
    return new MyPlanViewModel_Factory(repositoryProvider);
  }

  public static MyPlanViewModel newInstance(NewPlanRepository repository) {
    return new MyPlanViewModel(repository);
  }
}
