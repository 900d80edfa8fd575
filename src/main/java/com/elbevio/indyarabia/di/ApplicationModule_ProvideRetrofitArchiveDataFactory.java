/*
 * Builds the GetArchive network interface by passing a Retrofit instance from the held provider to
 * the module's provideRetrofitArchiveData. get chains provider lookup, module call and null check,
 * and the static proxy offers the last two for callers holding a Retrofit already.
 */
package com.elbevio.indyarabia.di;

import com.elbevio.indyarabia.models.networking.apis.GetArchive;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideRetrofitArchiveDataFactory
    implements Factory<GetArchive> {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideRetrofitArchiveDataFactory(
      ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GetArchive get() {
    // Each call asks retrofitProvider again, so any reuse of one Retrofit depends on how that
    // provider is scoped.
    return proxyProvideRetrofitArchiveData(module, retrofitProvider.get());
  }

  public static ApplicationModule_ProvideRetrofitArchiveDataFactory create(
      ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideRetrofitArchiveDataFactory(module, retrofitProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideRetrofitArchiveData(Retrofit)}.
   */
  public static GetArchive proxyProvideRetrofitArchiveData(
      ApplicationModule instance, Retrofit retrofit) {
    // A null module result throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideRetrofitArchiveData(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
