/*
 * Holds the MainViewModel class name as the key module's string map key.
 */
package com.quararo.smartread.presentation.viewmodel;

public final class MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MainViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quararo.smartread.presentation.viewmodel.MainViewModel";
}
