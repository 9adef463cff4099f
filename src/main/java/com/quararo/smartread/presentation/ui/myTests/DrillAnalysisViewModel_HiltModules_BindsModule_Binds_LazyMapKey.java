/*
 * Holds the DrillAnalysisViewModel class name as the string key for the binds module's map entry.
 */
package com.quararo.smartread.presentation.ui.myTests;

/**
 * The Hilt lazy map key.
 */
public final class DrillAnalysisViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DrillAnalysisViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quararo.smartread.presentation.ui.myTests.DrillAnalysisViewModel";
}
