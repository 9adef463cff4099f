package com.quararo.speed_drills.presentation.viewModel;

/**
 * Holds the class name used as the lazy map key for {@link ResultViewModel}.
 */
public final class ResultViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ResultViewModel keepFieldType;

  /**
   * Must equal ResultViewModel's fully qualified name; renaming or moving the class requires
   * updating this.
   */
  public static String lazyClassKeyName = "com.quararo.speed_drills.presentation.viewModel.ResultViewModel";
}
