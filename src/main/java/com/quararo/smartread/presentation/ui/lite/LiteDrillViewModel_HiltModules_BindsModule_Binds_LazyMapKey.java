/*
 * Holds the LiteDrillViewModel class name as the string key for the binds module's map entry.
 */
package com.quararo.smartread.presentation.ui.lite;

/**
 * The Hilt lazy map key.
 */
public final class LiteDrillViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LiteDrillViewModel keepFieldType;

  /**
   * Must match the view model's package and class name if either is renamed.
   */
  public static String lazyClassKeyName = "com.quararo.smartread.presentation.ui.lite.LiteDrillViewModel";
}
