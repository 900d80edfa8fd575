/*
 * Builds NewsBasketRepository from a single DaoAccess. get() asks the provider for it on each call
 * and passes it to newNewsBasketRepository(), which callers can also use directly.
 */
package com.elbevio.indyarabia.models.repositories;

import com.elbevio.indyarabia.models.local.DaoAccess;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds NewsBasketRepository from its @Inject constructor; each get() creates a new instance.
 */
public final class NewsBasketRepository_Factory implements Factory<NewsBasketRepository> {
  private final Provider<DaoAccess> newsDoaProvider;

  public NewsBasketRepository_Factory(Provider<DaoAccess> newsDoaProvider) {
    this.newsDoaProvider = newsDoaProvider;
  }

  @Override
  public NewsBasketRepository get() {
    // The DAO is resolved per call, so whether repositories share one DaoAccess depends on how
    // that provider is scoped.
    return newNewsBasketRepository(newsDoaProvider.get());
  }

  public static NewsBasketRepository_Factory create(Provider<DaoAccess> newsDoaProvider) {
    return new NewsBasketRepository_Factory(newsDoaProvider);
  }

  public static NewsBasketRepository newNewsBasketRepository(DaoAccess newsDoa) {
    return new NewsBasketRepository(newsDoa);
  }
}
