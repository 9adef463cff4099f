/*
 * Supplies the class name string for the BindsModule map key, plus a field typed MyPlanViewModel.
 */
package smk.smartkeeda.compose.ui.screens.setting;

public final class MyPlanViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MyPlanViewModel keepFieldType;

  public static String lazyClassKeyName = "smk.smartkeeda.compose.ui.screens.setting.MyPlanViewModel";
}
