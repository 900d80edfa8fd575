package com.elbevio.indyarabia.models.repositories;

import com.elbevio.indyarabia.models.local.DaoAccess;
import com.elbevio.indyarabia.models.networking.apis.GetArticles;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds SectionListingRepository from its @Inject constructor; each get() creates a new instance.
 */
public final class SectionListingRepository_Factory implements Factory<SectionListingRepository> {
  private final Provider<GetArticles> getSectionListingProvider;

  private final Provider<DaoAccess> newsDoaProvider;

  public SectionListingRepository_Factory(Provider<GetArticles> getSectionListingProvider,
      Provider<DaoAccess> newsDoaProvider) {
    this.getSectionListingProvider = getSectionListingProvider;
    this.newsDoaProvider = newsDoaProvider;
  }

  @Override
  public SectionListingRepository get() {
    return newSectionListingRepository(getSectionListingProvider.get(), newsDoaProvider.get());
  }

  public static SectionListingRepository_Factory create(
      Provider<GetArticles> getSectionListingProvider,
      Provider<DaoAccess> newsDoaProvider) {
    return new SectionListingRepository_Factory(getSectionListingProvider, newsDoaProvider);
  }

  public static SectionListingRepository newSectionListingRepository(
      GetArticles getSectionListing, DaoAccess newsDoa) {
    return new SectionListingRepository(getSectionListing, newsDoa);
  }
}
