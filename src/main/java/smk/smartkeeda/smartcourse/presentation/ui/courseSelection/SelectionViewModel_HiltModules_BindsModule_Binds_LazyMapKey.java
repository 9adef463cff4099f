package smk.smartkeeda.smartcourse.presentation.ui.courseSelection;

/**
 * Holds the key name of the @LazyClassKey binding in
 * SelectionViewModel_HiltModules.BindsModule.binds().
 */
public final class SelectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The key string below must equal SelectionViewModel's fully qualified name; moving or renaming
   * the class breaks the match.
   */
  static SelectionViewModel keepFieldType;

  /**
   * This is the class name for actual use with dagger.multibindings.LazyClassKey of:
   *
   * <pre>{@code @LazyClassKey(SelectionViewModel.class)}</pre>
   */
  public static String lazyClassKeyName = "smk.smartkeeda.smartcourse.presentation.ui.courseSelection.SelectionViewModel";
}
