package com.quararo.speed_drills.presentation.viewModel;

/**
 * Holds the class name used as the lazy map key for {@link QuizViewModel}.
 */
public final class QuizViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static QuizViewModel keepFieldType;

  /**
   * Must equal QuizViewModel's fully qualified name; renaming or moving the class requires
   * updating this.
   */
  public static String lazyClassKeyName = "com.quararo.speed_drills.presentation.viewModel.QuizViewModel";
}
