/*
 * Declares the hook through which Dagger fills AuthActivity's injected members.
 */
package smk.smartkeeda.compose.ui;

public interface AuthActivity_GeneratedInjector {
  void injectAuthActivity(AuthActivity authActivity);
}
