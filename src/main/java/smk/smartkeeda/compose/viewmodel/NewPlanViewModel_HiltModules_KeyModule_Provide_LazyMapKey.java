/*
 * Holds NewPlanViewModel's fully qualified class name as the string key for the key-module map
 * entry.
 */
package smk.smartkeeda.compose.viewmodel;

public final class NewPlanViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Key for smk.smartkeeda.compose.viewmodel.NewPlanViewModel.
   */
  public static String lazyClassKeyName = "smk.smartkeeda.compose.viewmodel.NewPlanViewModel";

  static NewPlanViewModel keepFieldType;
}
