/*
 * Holds the DrillAnalysisViewModel class name as the key module's string map key.
 */
package com.quararo.smartread.presentation.ui.myTests;

public final class DrillAnalysisViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DrillAnalysisViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quararo.smartread.presentation.ui.myTests.DrillAnalysisViewModel";
}
