/*
 * Supplies a GetVideos instance to the dependency graph by asking ApplicationModule to build it
 * from a Retrofit obtained through a Provider. The Retrofit is requested from the provider on
 * every get call. Both get and the static proxy throw NullPointerException if the module returns
 * null.
 */
package com.elbevio.indyarabia.di;

import com.elbevio.indyarabia.models.networking.apis.GetVideos;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideRetrofitVideosDataFactory implements Factory<GetVideos> {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideRetrofitVideosDataFactory(ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GetVideos get() {
    // Retrofit is requested here rather than in the constructor, so the provider runs only when a
    // GetVideos is actually asked for.
    return Preconditions.checkNotNull(
        module.provideRetrofitVideosData(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideRetrofitVideosDataFactory create(ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideRetrofitVideosDataFactory(module, retrofitProvider);
  }

  /** Proxies {@link ApplicationModule#provideRetrofitVideosData(Retrofit)}. */
  public static GetVideos proxyProvideRetrofitVideosData(ApplicationModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideRetrofitVideosData(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
