/*
 * Supplies DaoAccess objects by passing a database from the held provider into the module's
 * provideDao. get resolves the database again on each call and caches nothing, while the static
 * proxy makes the same module call for callers that already hold a database.
 */
package com.elbevio.indyarabia.di;

import com.elbevio.indyarabia.models.local.DaoAccess;
import com.elbevio.indyarabia.models.local.IndyArabiaDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDaoFactory implements Factory<DaoAccess> {
  private final ApplicationModule module;

  private final Provider<IndyArabiaDatabase> dbProvider;

  public ApplicationModule_ProvideDaoFactory(
      ApplicationModule module, Provider<IndyArabiaDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public DaoAccess get() {
    return proxyProvideDao(module, dbProvider.get());
  }

  public static ApplicationModule_ProvideDaoFactory create(
      ApplicationModule module, Provider<IndyArabiaDatabase> dbProvider) {
    return new ApplicationModule_ProvideDaoFactory(module, dbProvider);
  }

  /** Proxies {@link ApplicationModule#provideDao(IndyArabiaDatabase)}. */
  public static DaoAccess proxyProvideDao(ApplicationModule instance, IndyArabiaDatabase db) {
    // A null from provideDao throws NullPointerException with this message instead of reaching an
    // injected field.
    return Preconditions.checkNotNull(
        instance.provideDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
