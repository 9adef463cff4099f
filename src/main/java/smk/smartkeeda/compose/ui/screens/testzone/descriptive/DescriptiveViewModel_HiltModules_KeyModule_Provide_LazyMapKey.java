/*
 * Gives the fully qualified class name of DescriptiveViewModel, used as the key of the KeyModule
 * map entry.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive;

public final class DescriptiveViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DescriptiveViewModel keepFieldType;

  public static String lazyClassKeyName = "smk.smartkeeda.compose.ui.screens.testzone.descriptive.DescriptiveViewModel";
}
