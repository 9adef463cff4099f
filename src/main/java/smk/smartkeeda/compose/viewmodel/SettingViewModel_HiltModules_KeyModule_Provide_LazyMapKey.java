/*
 * Holds SettingViewModel's fully qualified class name as the string key for the key-module map
 * entry.
 */
package smk.smartkeeda.compose.viewmodel;

public final class SettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Key for smk.smartkeeda.compose.viewmodel.SettingViewModel.
   */
  public static String lazyClassKeyName = "smk.smartkeeda.compose.viewmodel.SettingViewModel";

  static SettingViewModel keepFieldType;
}
