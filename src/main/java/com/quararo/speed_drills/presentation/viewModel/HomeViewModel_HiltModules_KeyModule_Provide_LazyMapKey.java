/*
 * Holds HomeViewModel's fully qualified class name as a string, beside a static field typed
 * HomeViewModel.
 */
package com.quararo.speed_drills.presentation.viewModel;

public final class HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static HomeViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quararo.speed_drills.presentation.viewModel.HomeViewModel";
}
