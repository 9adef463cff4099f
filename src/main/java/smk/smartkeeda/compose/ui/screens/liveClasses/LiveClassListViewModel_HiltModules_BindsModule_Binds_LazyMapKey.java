/*
 * Supplies the class name string used as the BindsModule map key, along with a field typed to
 * LiveClassListViewModel.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses;

public final class LiveClassListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LiveClassListViewModel keepFieldType;

  public static String lazyClassKeyName = "smk.smartkeeda.compose.ui.screens.liveClasses.LiveClassListViewModel";
}
