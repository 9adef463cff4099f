/*
 * Holds the view model's fully qualified class name as the string form of the BindsModule map key.
 */
package com.quararo.smartread.presentation.ui.grammar;

public final class GrammarRapidViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static GrammarRapidViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quararo.smartread.presentation.ui.grammar.GrammarRapidViewModel";
}
