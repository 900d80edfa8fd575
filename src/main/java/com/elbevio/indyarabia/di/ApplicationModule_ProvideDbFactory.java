/*
 * Supplies the app database by passing a Context from the held provider into the module's
 * provideDb. get looks up the Context and calls the module on every request without caching, and
 * the static proxy runs the same call for callers that already have a Context.
 */
package com.elbevio.indyarabia.di;

import android.content.Context;

import com.elbevio.indyarabia.models.local.IndyArabiaDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDbFactory implements Factory<IndyArabiaDatabase> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideDbFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IndyArabiaDatabase get() {
    return proxyProvideDb(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideDbFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideDbFactory(module, contextProvider);
  }

  /** Proxies {@link ApplicationModule#provideDb(Context)}. */
  public static IndyArabiaDatabase proxyProvideDb(ApplicationModule instance, Context context) {
    // A null from provideDb throws NullPointerException with this message instead of reaching an
    // injected field.
    return Preconditions.checkNotNull(
        instance.provideDb(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
