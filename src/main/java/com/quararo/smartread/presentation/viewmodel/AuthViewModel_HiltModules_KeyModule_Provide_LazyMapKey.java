/*
 * Holds the AuthViewModel class name as the key module's string map key.
 */
package com.quararo.smartread.presentation.viewmodel;

public final class AuthViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AuthViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quararo.smartread.presentation.viewmodel.AuthViewModel";
}
