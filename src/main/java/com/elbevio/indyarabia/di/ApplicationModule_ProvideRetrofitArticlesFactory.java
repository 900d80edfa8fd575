/*
 * Produces the GetArticles network interface from a Retrofit instance. get resolves Retrofit from
 * the provider on each call and hands it to the module's provideRetrofitArticles through the
 * static proxy. The proxy is also callable directly when a Retrofit is already at hand.
 */
package com.elbevio.indyarabia.di;

import com.elbevio.indyarabia.models.networking.apis.GetArticles;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideRetrofitArticlesFactory
    implements Factory<GetArticles> {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideRetrofitArticlesFactory(
      ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GetArticles get() {
    // No instance is kept here, so each call makes a new module call with a freshly resolved
    // Retrofit.
    return proxyProvideRetrofitArticles(module, retrofitProvider.get());
  }

  public static ApplicationModule_ProvideRetrofitArticlesFactory create(
      ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideRetrofitArticlesFactory(module, retrofitProvider);
  }

  /** Proxies {@link ApplicationModule#provideRetrofitArticles(Retrofit)}. */
  public static GetArticles proxyProvideRetrofitArticles(
      ApplicationModule instance, Retrofit retrofit) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideRetrofitArticles(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
