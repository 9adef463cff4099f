/*
 * Builds UserViewModel objects from a PreferenceManager provider. create only stores the provider,
 * and each get asks it again and calls newInstance, which calls the constructor directly.
 */
package smk.smartkeeda.network;

import dagger.internal.Factory;
import dagger.internal.Provider;

import smk.smartkeeda.datastore.PreferenceManager;

public final class UserViewModel_Factory implements Factory<UserViewModel> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public UserViewModel_Factory(Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public UserViewModel get() {
    return newInstance(preferenceManagerProvider.get());
  }

  public static UserViewModel_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new UserViewModel_Factory(preferenceManagerProvider);
  }

  /**
   * Lets a caller that already holds a PreferenceManager build the view model without a provider.
   */
  public static UserViewModel newInstance(PreferenceManager preferenceManager) {
    return new UserViewModel(preferenceManager);
  }
}
