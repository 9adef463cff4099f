/*
 * Pairs the string form of VocabRevisionViewModel's map key with a field typed to that class.
 */
package com.quararo.smartread.presentation.refactoredUi.revision.vocab;

public final class VocabRevisionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static VocabRevisionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quararo.smartread.presentation.refactoredUi.revision.vocab.VocabRevisionViewModel";
}
