/*
 * Builds SmartTimerViewModel instances for Dagger: the factory keeps a Provider of the application
 * Context and, on each get, asks it for a Context and passes that to the view model constructor.
 */
package smk.smartkeeda.compose.ui.screens.setting.timer;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SmartTimerViewModel_Factory implements Factory<SmartTimerViewModel> {
  private final Provider<Context> applicationContextProvider;

  public SmartTimerViewModel_Factory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public SmartTimerViewModel get() {
    // Each call resolves the Context again and returns a new view model, because this factory
    // caches nothing.
    return newInstance(applicationContextProvider.get());
  }

  public static SmartTimerViewModel_Factory create(
      Provider<Context> applicationContextProvider) {
    return new SmartTimerViewModel_Factory(applicationContextProvider);
  }

  public static SmartTimerViewModel newInstance(Context applicationContext) {
    return new SmartTimerViewModel(applicationContext);
  }
}
