/*
 * Holds AuthViewModel's fully qualified class name as a string, beside a static field typed
 * AuthViewModel.
 */
package com.quararo.speed_drills.presentation.viewModel;

public final class AuthViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AuthViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quararo.speed_drills.presentation.viewModel.AuthViewModel";
}
