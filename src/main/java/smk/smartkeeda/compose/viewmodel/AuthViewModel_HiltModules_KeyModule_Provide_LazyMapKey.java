/*
 * Holds AuthViewModel's fully qualified class name as the string key for the key-module map entry.
 */
package smk.smartkeeda.compose.viewmodel;

public final class AuthViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Key for smk.smartkeeda.compose.viewmodel.AuthViewModel.
   */
  public static String lazyClassKeyName = "smk.smartkeeda.compose.viewmodel.AuthViewModel";

  static AuthViewModel keepFieldType;
}
