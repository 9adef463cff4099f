/*
 * Holds the class-name string that keys the BindsModule map entry, plus a field typed as
 * TestZoneViewModel.
 */
package smk.smartkeeda.compose.viewmodel;

public final class TestZoneViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "smk.smartkeeda.compose.viewmodel.TestZoneViewModel";

  static TestZoneViewModel keepFieldType;
}
