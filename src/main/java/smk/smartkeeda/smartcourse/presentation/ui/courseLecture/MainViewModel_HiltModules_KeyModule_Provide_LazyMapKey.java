package smk.smartkeeda.smartcourse.presentation.ui.courseLecture;

/**
 * Holds the key name of the @LazyClassKey binding in
 * MainViewModel_HiltModules.KeyModule.provide().
 */
public final class MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * The key string below must equal MainViewModel's fully qualified name; moving or renaming the
   * class breaks the match.
   */
  static MainViewModel keepFieldType;

  /**
   * This is the class name for actual use with dagger.multibindings.LazyClassKey of:
   *
   * <pre>{@code @LazyClassKey(MainViewModel.class)}</pre>
   */
  public static String lazyClassKeyName = "smk.smartkeeda.smartcourse.presentation.ui.courseLecture.MainViewModel";
}
