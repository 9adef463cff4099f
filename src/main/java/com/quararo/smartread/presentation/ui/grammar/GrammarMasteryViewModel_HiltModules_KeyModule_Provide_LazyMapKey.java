/*
 * Holds the view model's fully qualified class name as the string form of the KeyModule map key.
 */
package com.quararo.smartread.presentation.ui.grammar;

public final class GrammarMasteryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static GrammarMasteryViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quararo.smartread.presentation.ui.grammar.GrammarMasteryViewModel";
}
