package smk.smartkeeda.smartcourse.presentation.ui.courseSelection;

/**
 * Holds the key name of the @LazyClassKey binding in
 * FacultyViewModel_HiltModules.KeyModule.provide().
 */
public final class FacultyViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * The key string below must equal FacultyViewModel's fully qualified name; moving or renaming
   * the class breaks the match.
   */
  static FacultyViewModel keepFieldType;

  /**
   * This is the class name for actual use with dagger.multibindings.LazyClassKey of:
   *
   * <pre>{@code @LazyClassKey(FacultyViewModel.class)}</pre>
   */
  public static String lazyClassKeyName = "smk.smartkeeda.smartcourse.presentation.ui.courseSelection.FacultyViewModel";
}
