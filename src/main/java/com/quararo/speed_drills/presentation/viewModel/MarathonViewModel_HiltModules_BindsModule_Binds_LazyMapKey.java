package com.quararo.speed_drills.presentation.viewModel;

/**
 * Holds the class name used as the lazy map key for {@link MarathonViewModel}.
 */
public final class MarathonViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MarathonViewModel keepFieldType;

  /**
   * Must equal MarathonViewModel's fully qualified name; renaming or moving the class requires
   * updating this.
   */
  public static String lazyClassKeyName = "com.quararo.speed_drills.presentation.viewModel.MarathonViewModel";
}
