/*
 * Supplies GrammarApi through Dagger: the held NetworkClient provider, named remoteServiceProvider
 * here, is read on each get() and its client handed to AppModule's provideGrammarApi via the
 * module's INSTANCE.
 */
package smk.smartkeeda.compose.di;

import com.quararo.smartread.data.api.GrammarApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import smk.smartkeeda.network.NetworkClient;

public final class AppModule_ProvideGrammarApiFactory implements Factory<GrammarApi> {
  private final Provider<NetworkClient> remoteServiceProvider;

  public AppModule_ProvideGrammarApiFactory(Provider<NetworkClient> remoteServiceProvider) {
    this.remoteServiceProvider = remoteServiceProvider;
  }

  @Override
  public GrammarApi get() {
    return provideGrammarApi(remoteServiceProvider.get());
  }

  public static AppModule_ProvideGrammarApiFactory create(
      Provider<NetworkClient> remoteServiceProvider) {
    return new AppModule_ProvideGrammarApiFactory(remoteServiceProvider);
  }

  public static GrammarApi provideGrammarApi(NetworkClient remoteService) {
    // A module method that returns null causes a NullPointerException here rather than a null
    // GrammarApi reaching its consumers.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGrammarApi(remoteService));
  }
}
