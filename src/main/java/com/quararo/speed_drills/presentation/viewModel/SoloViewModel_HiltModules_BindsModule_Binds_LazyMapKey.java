package com.quararo.speed_drills.presentation.viewModel;

/**
 * Holds the class name used as the lazy map key for {@link SoloViewModel}.
 */
public final class SoloViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SoloViewModel keepFieldType;

  /**
   * Must equal SoloViewModel's fully qualified name; renaming or moving the class requires
   * updating this.
   */
  public static String lazyClassKeyName = "com.quararo.speed_drills.presentation.viewModel.SoloViewModel";
}
