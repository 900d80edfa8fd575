/*
 * Supplies the Context binding by handing the Application from appProvider to
 * ApplicationModule.providesContext. Each get call asks the provider for the Application again and
 * then calls the module. A null result from the module, whether reached through get or through the
 * static proxy, ends in a NullPointerException with a fixed message.
 */
package com.elbevio.indyarabia.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  private final Provider<Application> appProvider;

  public ApplicationModule_ProvidesContextFactory(ApplicationModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.providesContext(appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvidesContextFactory create(ApplicationModule module, Provider<Application> appProvider) {
    return new ApplicationModule_ProvidesContextFactory(module, appProvider);
  }

  /** Proxies {@link ApplicationModule#providesContext(Application)}. */
  public static Context proxyProvidesContext(ApplicationModule instance, Application app) {
    // Same null check as get, but with the Application passed in by the caller instead of being
    // taken from appProvider.
    return Preconditions.checkNotNull(
        instance.providesContext(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
