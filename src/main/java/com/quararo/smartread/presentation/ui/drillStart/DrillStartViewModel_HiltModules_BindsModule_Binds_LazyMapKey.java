package com.quararo.smartread.presentation.ui.drillStart;

public final class DrillStartViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must match DrillStartViewModel's fully qualified name after any rename or move.
   */
  public static String lazyClassKeyName = "com.quararo.smartread.presentation.ui.drillStart.DrillStartViewModel";

  // Keeps a reference to the key's type.
  @SuppressWarnings("unused")
  static DrillStartViewModel keepFieldType;
}
