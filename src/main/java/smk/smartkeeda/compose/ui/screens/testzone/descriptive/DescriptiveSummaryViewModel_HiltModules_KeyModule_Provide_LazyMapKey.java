/*
 * Gives the fully qualified class name of DescriptiveSummaryViewModel, used as the key of the
 * KeyModule map entry.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive;

public final class DescriptiveSummaryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DescriptiveSummaryViewModel keepFieldType;

  public static String lazyClassKeyName = "smk.smartkeeda.compose.ui.screens.testzone.descriptive.DescriptiveSummaryViewModel";
}
