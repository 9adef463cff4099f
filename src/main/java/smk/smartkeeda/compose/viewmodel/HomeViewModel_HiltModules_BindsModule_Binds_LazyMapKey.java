/*
 * Holds HomeViewModel's fully qualified class name as the string key for the binds-module map
 * entry.
 */
package smk.smartkeeda.compose.viewmodel;

public final class HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Key for smk.smartkeeda.compose.viewmodel.HomeViewModel.
   */
  public static String lazyClassKeyName = "smk.smartkeeda.compose.viewmodel.HomeViewModel";

  static HomeViewModel keepFieldType;
}
