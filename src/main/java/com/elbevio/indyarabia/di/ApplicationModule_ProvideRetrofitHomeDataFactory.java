/*
 * Supplies the GetHomeData network interface by passing a Retrofit instance from the held provider
 * to the module's provideRetrofitHomeData. get runs lookup, module call and null check on every
 * request without caching. The static proxy covers the module call and check alone.
 */
package com.elbevio.indyarabia.di;

import com.elbevio.indyarabia.models.networking.apis.GetHomeData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideRetrofitHomeDataFactory
    implements Factory<GetHomeData> {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideRetrofitHomeDataFactory(
      ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GetHomeData get() {
    // A repeated call repeats the lookup and the module call, because this factory keeps no
    // result.
    return proxyProvideRetrofitHomeData(module, retrofitProvider.get());
  }

  public static ApplicationModule_ProvideRetrofitHomeDataFactory create(
      ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideRetrofitHomeDataFactory(module, retrofitProvider);
  }

  /** Proxies {@link ApplicationModule#provideRetrofitHomeData(Retrofit)}. */
  public static GetHomeData proxyProvideRetrofitHomeData(
      ApplicationModule instance, Retrofit retrofit) {
    // A null module result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideRetrofitHomeData(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
