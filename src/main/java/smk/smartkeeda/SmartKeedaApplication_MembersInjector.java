/*
 * Sets the two injected fields of a SmartKeedaApplication: injectMembers reads one value from each
 * Provider held since construction and passes it to the matching static helper, which does a plain
 * field assignment.
 */
package smk.smartkeeda;

import dagger.MembersInjector;
import dagger.internal.Provider;

import smk.smartkeeda.data.service.SharedPreferenceManager;
import smk.smartkeeda.datastore.PreferenceManager;

public final class SmartKeedaApplication_MembersInjector implements MembersInjector<SmartKeedaApplication> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<SharedPreferenceManager> sharedPreferenceManagerProvider;

  public SmartKeedaApplication_MembersInjector(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.sharedPreferenceManagerProvider = sharedPreferenceManagerProvider;
  }

  /**
   * Same as calling the constructor; it keeps the Providers rather than their values, so nothing
   * is fetched until injectMembers runs.
   */
  public static MembersInjector<SmartKeedaApplication> create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider) {
    return new SmartKeedaApplication_MembersInjector(preferenceManagerProvider, sharedPreferenceManagerProvider);
  }

  @Override
  public void injectMembers(SmartKeedaApplication instance) {
    // preferenceManager is fetched and set before sharedPreferenceManager, so if the second get
    // throws, the first field is already assigned.
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectSharedPreferenceManager(instance, sharedPreferenceManagerProvider.get());
  }

  public static void injectPreferenceManager(SmartKeedaApplication instance,
      PreferenceManager preferenceManager) {
    // Stores the value as given, null included, with no check.
    instance.preferenceManager = preferenceManager;
  }

  public static void injectSharedPreferenceManager(SmartKeedaApplication instance,
      SharedPreferenceManager sharedPreferenceManager) {
    instance.sharedPreferenceManager = sharedPreferenceManager;
  }
}
