/*
 * Supplies the GetGames network interface by handing a Retrofit instance from the held provider to
 * the module's provideRetrofitGameData. get resolves the Retrofit and calls the module on every
 * request. The static proxy exposes the module call with the null check for callers holding a
 * Retrofit.
 */
package com.elbevio.indyarabia.di;

import com.elbevio.indyarabia.models.networking.apis.GetGames;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideRetrofitGameDataFactory
    implements Factory<GetGames> {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideRetrofitGameDataFactory(
      ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GetGames get() {
    // The Retrofit is looked up anew each time, so reuse depends on how retrofitProvider is
    // scoped.
    return proxyProvideRetrofitGameData(module, retrofitProvider.get());
  }

  public static ApplicationModule_ProvideRetrofitGameDataFactory create(
      ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideRetrofitGameDataFactory(module, retrofitProvider);
  }

  /** Proxies {@link ApplicationModule#provideRetrofitGameData(Retrofit)}. */
  public static GetGames proxyProvideRetrofitGameData(
      ApplicationModule instance, Retrofit retrofit) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideRetrofitGameData(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
