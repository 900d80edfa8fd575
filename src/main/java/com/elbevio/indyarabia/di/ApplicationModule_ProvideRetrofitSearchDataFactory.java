/*
 * Supplies the GetSearchResult network interface by sending a Retrofit instance from the held
 * provider into the module's provideRetrofitSearchData. get does the lookup and the module call on
 * every request and stores nothing. The static proxy runs the module call plus null check for a
 * caller-supplied Retrofit.
 */
package com.elbevio.indyarabia.di;

import com.elbevio.indyarabia.models.networking.apis.GetSearchResult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideRetrofitSearchDataFactory
    implements Factory<GetSearchResult> {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideRetrofitSearchDataFactory(
      ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GetSearchResult get() {
    // Because nothing is stored, each call asks both retrofitProvider and the module again.
    return proxyProvideRetrofitSearchData(module, retrofitProvider.get());
  }

  public static ApplicationModule_ProvideRetrofitSearchDataFactory create(
      ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideRetrofitSearchDataFactory(module, retrofitProvider);
  }

  /** Proxies {@link ApplicationModule#provideRetrofitSearchData(Retrofit)}. */
  public static GetSearchResult proxyProvideRetrofitSearchData(
      ApplicationModule instance, Retrofit retrofit) {
    // A null module result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideRetrofitSearchData(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
