package com.quararo.speed_drills.presentation.viewModel;

/**
 * Holds the class name used as the lazy map key for {@link MainViewModel}.
 */
public final class MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MainViewModel keepFieldType;

  /**
   * Must equal MainViewModel's fully qualified name; renaming or moving the class requires
   * updating this.
   */
  public static String lazyClassKeyName = "com.quararo.speed_drills.presentation.viewModel.MainViewModel";
}
