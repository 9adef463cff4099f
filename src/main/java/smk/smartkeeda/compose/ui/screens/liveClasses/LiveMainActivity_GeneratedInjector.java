/*
 * Declares the hook through which Dagger fills LiveMainActivity's injected members.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses;

public interface LiveMainActivity_GeneratedInjector {
  void injectLiveMainActivity(LiveMainActivity liveMainActivity);
}
