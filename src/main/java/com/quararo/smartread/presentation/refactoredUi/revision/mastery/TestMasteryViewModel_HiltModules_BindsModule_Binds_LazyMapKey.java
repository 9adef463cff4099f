/*
 * Pairs the string form of TestMasteryViewModel's map key with a field typed to that class.
 */
package com.quararo.smartread.presentation.refactoredUi.revision.mastery;

public final class TestMasteryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TestMasteryViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quararo.smartread.presentation.refactoredUi.revision.mastery.TestMasteryViewModel";
}
