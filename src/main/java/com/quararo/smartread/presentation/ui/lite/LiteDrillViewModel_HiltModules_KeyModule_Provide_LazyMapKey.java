/*
 * Holds the LiteDrillViewModel class name as the string key for the key module's map entry.
 */
package com.quararo.smartread.presentation.ui.lite;

public final class LiteDrillViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LiteDrillViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quararo.smartread.presentation.ui.lite.LiteDrillViewModel";
}
