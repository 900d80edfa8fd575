/*
 * Supplies the app's Retrofit client by calling ApplicationModule.provideRetrofit() through a
 * static proxy that rejects a null result. get() goes through the same proxy, so a caller using
 * the factory and one calling the proxy directly get the same null check.
 */
package com.elbevio.indyarabia.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Builds the Retrofit instance from the module; it takes no dependencies.
 */
public final class ApplicationModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideRetrofitFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return proxyProvideRetrofit(module);
  }

  public static ApplicationModule_ProvideRetrofitFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideRetrofitFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideRetrofit()}. */
  public static Retrofit proxyProvideRetrofit(ApplicationModule instance) {
    // If provideRetrofit() returns null, checkNotNull throws a NullPointerException carrying this
    // message instead of passing null into the graph.
    return Preconditions.checkNotNull(
        instance.provideRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
