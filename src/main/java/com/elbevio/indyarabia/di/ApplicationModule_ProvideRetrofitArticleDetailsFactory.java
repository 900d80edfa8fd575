/*
 * Produces the GetArticleDetails network interface from a Retrofit instance. get pulls the
 * Retrofit from the held provider and forwards it to the module's provideRetrofitArticleDetails
 * through the static proxy, which also serves callers that resolved the Retrofit themselves. No
 * result is cached between calls.
 */
package com.elbevio.indyarabia.di;

import com.elbevio.indyarabia.models.networking.apis.GetArticleDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideRetrofitArticleDetailsFactory
    implements Factory<GetArticleDetails> {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideRetrofitArticleDetailsFactory(
      ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GetArticleDetails get() {
    // Provider lookup happens here on every call, so sharing one Retrofit relies on that
    // provider's own scoping.
    return proxyProvideRetrofitArticleDetails(module, retrofitProvider.get());
  }

  public static ApplicationModule_ProvideRetrofitArticleDetailsFactory create(
      ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideRetrofitArticleDetailsFactory(module, retrofitProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideRetrofitArticleDetails(Retrofit)}.
   */
  public static GetArticleDetails proxyProvideRetrofitArticleDetails(
      ApplicationModule instance, Retrofit retrofit) {
    // A null return from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideRetrofitArticleDetails(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
