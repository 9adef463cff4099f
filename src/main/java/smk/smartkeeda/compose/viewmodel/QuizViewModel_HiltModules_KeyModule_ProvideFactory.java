/*
 * Supplies the KeyModule's true value for QuizViewModel to Dagger through one shared Factory
 * instance.
 */
package smk.smartkeeda.compose.viewmodel;

import dagger.internal.Factory;

public final class QuizViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result because Factory is typed on Boolean.
    return provide();
  }

  public static QuizViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QuizViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class defers creating the instance until create() first reads it; JVM class
   * initialization runs that creation once.
   */
  private static final class InstanceHolder {
    static final QuizViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuizViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
