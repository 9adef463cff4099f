package com.quararo.smartread.presentation.ui.caPro;

public final class CaViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must match CaViewModel's fully qualified name after any rename or move.
   */
  public static String lazyClassKeyName = "com.quararo.smartread.presentation.ui.caPro.CaViewModel";

  // Keeps a reference to the key's type.
  @SuppressWarnings("unused")
  static CaViewModel keepFieldType;
}
