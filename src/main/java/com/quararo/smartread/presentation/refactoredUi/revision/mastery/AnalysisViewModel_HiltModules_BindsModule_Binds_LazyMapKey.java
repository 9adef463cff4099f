/*
 * Pairs the string form of AnalysisViewModel's map key with a field typed to that class.
 */
package com.quararo.smartread.presentation.refactoredUi.revision.mastery;

public final class AnalysisViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AnalysisViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quararo.smartread.presentation.refactoredUi.revision.mastery.AnalysisViewModel";
}
