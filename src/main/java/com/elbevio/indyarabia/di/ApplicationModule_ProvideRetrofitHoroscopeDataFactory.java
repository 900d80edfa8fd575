/*
 * Supplies the GetHoroscope network interface by passing a Retrofit instance from the held
 * provider into the module's provideRetrofitHoroscopeData. get resolves Retrofit, calls the module
 * and null-checks the result on each call. The static proxy does the call and check for a Retrofit
 * the caller already has.
 */
package com.elbevio.indyarabia.di;

import com.elbevio.indyarabia.models.networking.apis.GetHoroscope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideRetrofitHoroscopeDataFactory
    implements Factory<GetHoroscope> {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideRetrofitHoroscopeDataFactory(
      ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GetHoroscope get() {
    // There is no caching here, so each call reaches retrofitProvider and the module again.
    return proxyProvideRetrofitHoroscopeData(module, retrofitProvider.get());
  }

  public static ApplicationModule_ProvideRetrofitHoroscopeDataFactory create(
      ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideRetrofitHoroscopeDataFactory(module, retrofitProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideRetrofitHoroscopeData(Retrofit)}.
   */
  public static GetHoroscope proxyProvideRetrofitHoroscopeData(
      ApplicationModule instance, Retrofit retrofit) {
    // A null from the module throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideRetrofitHoroscopeData(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
