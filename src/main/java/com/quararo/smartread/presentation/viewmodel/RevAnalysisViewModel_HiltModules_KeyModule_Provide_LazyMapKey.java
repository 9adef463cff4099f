/*
 * Holds the RevAnalysisViewModel class name as the key module's string map key.
 */
package com.quararo.smartread.presentation.viewmodel;

public final class RevAnalysisViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static RevAnalysisViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quararo.smartread.presentation.viewmodel.RevAnalysisViewModel";
}
