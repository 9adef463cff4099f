/*
 * Holds DrillHistoryViewModel's fully qualified class name as a string, beside a static field
 * typed DrillHistoryViewModel.
 */
package com.quararo.speed_drills.presentation.viewModel;

public final class DrillHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DrillHistoryViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quararo.speed_drills.presentation.viewModel.DrillHistoryViewModel";
}
