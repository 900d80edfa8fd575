/*
 * Builds SectionListingRepository from a GetArticles API and a DaoAccess. get() pulls both from
 * their providers on every call and passes them to newSectionListingRepository(). The static
 * create() and newSectionListingRepository() let callers build either the factory or the
 * repository without an instance.
 */
package com.elbevio.indyarabia.models.repositories;

import com.elbevio.indyarabia.models.local.DaoAccess;
import com.elbevio.indyarabia.models.networking.apis.GetArticles;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds SectionListingRepository from its @Inject constructor; each get() creates a new instance.
 */
public final class SectionListingRepository_Factory implements Factory<SectionListingRepository> {
  private final Provider<GetArticles> getArticlesProvider;

  private final Provider<DaoAccess> newsDoaProvider;

  public SectionListingRepository_Factory(Provider<GetArticles> getArticlesProvider,
      Provider<DaoAccess> newsDoaProvider) {
    this.getArticlesProvider = getArticlesProvider;
    this.newsDoaProvider = newsDoaProvider;
  }

  @Override
  public SectionListingRepository get() {
    // Arguments follow the constructor's order, GetArticles first and DaoAccess second. The result
    // is new on each call.
    return newSectionListingRepository(getArticlesProvider.get(), newsDoaProvider.get());
  }

  public static SectionListingRepository_Factory create(
      Provider<GetArticles> getArticlesProvider,
      Provider<DaoAccess> newsDoaProvider) {
    return new SectionListingRepository_Factory(getArticlesProvider, newsDoaProvider);
  }

  public static SectionListingRepository newSectionListingRepository(
      GetArticles getArticles, DaoAccess newsDoa) {
    return new SectionListingRepository(getArticles, newsDoa);
  }
}
