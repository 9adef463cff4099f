package com.quararo.smartread.presentation.ui.drill;

public final class DrillViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must match DrillViewModel's fully qualified name after any rename or move.
   */
  public static String lazyClassKeyName = "com.quararo.smartread.presentation.ui.drill.DrillViewModel";

  // Keeps a reference to the key's type.
  @SuppressWarnings("unused")
  static DrillViewModel keepFieldType;
}
