/*
 * Supplies the GetOpinions network interface by passing a Retrofit instance from the held provider
 * to the module's provideRetrofitOpinionsData. get chains provider lookup, module call and null
 * check on every request. The static proxy offers the module call with its check to callers
 * already holding a Retrofit.
 */
package com.elbevio.indyarabia.di;

import com.elbevio.indyarabia.models.networking.apis.GetOpinions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideRetrofitOpinionsDataFactory
    implements Factory<GetOpinions> {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideRetrofitOpinionsDataFactory(
      ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GetOpinions get() {
    // Each call resolves Retrofit again, so sharing one instance depends on the provider's
    // scoping.
    return proxyProvideRetrofitOpinionsData(module, retrofitProvider.get());
  }

  public static ApplicationModule_ProvideRetrofitOpinionsDataFactory create(
      ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideRetrofitOpinionsDataFactory(module, retrofitProvider);
  }

  /** Proxies {@link ApplicationModule#provideRetrofitOpinionsData(Retrofit)}. */
  public static GetOpinions proxyProvideRetrofitOpinionsData(
      ApplicationModule instance, Retrofit retrofit) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideRetrofitOpinionsData(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
