/*
 * Supplies the GetMenuSections network interface by passing a Retrofit instance from the held
 * provider to the module's provideRetrofitSections. get resolves Retrofit, calls the module and
 * checks for null on every request. The static proxy gives the same call and check to callers with
 * their own Retrofit.
 */
package com.elbevio.indyarabia.di;

import com.elbevio.indyarabia.models.networking.apis.GetMenuSections;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideRetrofitSectionsFactory
    implements Factory<GetMenuSections> {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideRetrofitSectionsFactory(
      ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GetMenuSections get() {
    // No result is kept between calls, so every call repeats the lookup and the module call.
    return proxyProvideRetrofitSections(module, retrofitProvider.get());
  }

  public static ApplicationModule_ProvideRetrofitSectionsFactory create(
      ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideRetrofitSectionsFactory(module, retrofitProvider);
  }

  /** Proxies {@link ApplicationModule#provideRetrofitSections(Retrofit)}. */
  public static GetMenuSections proxyProvideRetrofitSections(
      ApplicationModule instance, Retrofit retrofit) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideRetrofitSections(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
