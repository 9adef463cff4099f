/*
 * Gives the fully qualified class name of DescriptiveExamTestViewModel, used as the key of the
 * KeyModule map entry.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive;

public final class DescriptiveExamTestViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DescriptiveExamTestViewModel keepFieldType;

  public static String lazyClassKeyName = "smk.smartkeeda.compose.ui.screens.testzone.descriptive.DescriptiveExamTestViewModel";
}
