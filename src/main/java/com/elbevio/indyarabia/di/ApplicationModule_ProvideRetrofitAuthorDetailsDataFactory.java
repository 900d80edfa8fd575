/*
 * Produces the GetAuthorDetails network interface by sending a Retrofit instance from the held
 * provider into the module's provideRetrofitAuthorDetailsData. get performs lookup, module call
 * and null check in that order on each request. The static proxy performs the last two for a
 * caller-supplied Retrofit.
 */
package com.elbevio.indyarabia.di;

import com.elbevio.indyarabia.models.networking.apis.GetAuthorDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideRetrofitAuthorDetailsDataFactory
    implements Factory<GetAuthorDetails> {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideRetrofitAuthorDetailsDataFactory(
      ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GetAuthorDetails get() {
    // Nothing is cached here, so a repeat call repeats both the provider lookup and the module
    // call.
    return proxyProvideRetrofitAuthorDetailsData(module, retrofitProvider.get());
  }

  public static ApplicationModule_ProvideRetrofitAuthorDetailsDataFactory create(
      ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideRetrofitAuthorDetailsDataFactory(module, retrofitProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideRetrofitAuthorDetailsData(Retrofit)}.
   */
  public static GetAuthorDetails proxyProvideRetrofitAuthorDetailsData(
      ApplicationModule instance, Retrofit retrofit) {
    // A null module result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideRetrofitAuthorDetailsData(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
