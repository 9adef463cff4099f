package com.quararo.smartread.presentation.ui.freeDrills;

public final class FreeDrillViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must match FreeDrillViewModel's fully qualified name after any rename or move.
   */
  public static String lazyClassKeyName = "com.quararo.smartread.presentation.ui.freeDrills.FreeDrillViewModel";

  // Keeps a reference to the key's type.
  @SuppressWarnings("unused")
  static FreeDrillViewModel keepFieldType;
}
