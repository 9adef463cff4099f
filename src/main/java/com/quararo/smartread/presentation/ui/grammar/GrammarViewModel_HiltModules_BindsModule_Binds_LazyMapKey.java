/*
 * Holds the view model's fully qualified class name as the BindsModule map key string.
 */
package com.quararo.smartread.presentation.ui.grammar;

public final class GrammarViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static GrammarViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quararo.smartread.presentation.ui.grammar.GrammarViewModel";
}
