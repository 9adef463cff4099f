/*
 * Gives the fully qualified class name of SmartTimerViewModel, used as the key of the KeyModule
 * map entry.
 */
package smk.smartkeeda.compose.ui.screens.setting.timer;

public final class SmartTimerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SmartTimerViewModel keepFieldType;

  public static String lazyClassKeyName = "smk.smartkeeda.compose.ui.screens.setting.timer.SmartTimerViewModel";
}
