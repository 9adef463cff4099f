/*
 * Declares the hook through which Dagger fills HomeActivity's injected members.
 */
package smk.smartkeeda.compose.ui;

public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}
