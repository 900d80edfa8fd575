/*
 * Builds AuthorRepository from a GetAuthorDetails API and a DaoAccess. create() stores the two
 * providers, and get() resolves both at call time and passes them to newAuthorRepository().
 * newAuthorRepository() can also be called directly when both values are already in hand.
 */
package com.elbevio.indyarabia.models.repositories;

import com.elbevio.indyarabia.models.local.DaoAccess;
import com.elbevio.indyarabia.models.networking.apis.GetAuthorDetails;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds AuthorRepository from its @Inject constructor; each get() creates a new instance.
 */
public final class AuthorRepository_Factory implements Factory<AuthorRepository> {
  private final Provider<GetAuthorDetails> getAuthorDetailsProvider;

  private final Provider<DaoAccess> newsDoaProvider;

  public AuthorRepository_Factory(Provider<GetAuthorDetails> getAuthorDetailsProvider,
      Provider<DaoAccess> newsDoaProvider) {
    this.getAuthorDetailsProvider = getAuthorDetailsProvider;
    this.newsDoaProvider = newsDoaProvider;
  }

  @Override
  public AuthorRepository get() {
    // The API comes first and the DAO second, matching the AuthorRepository constructor. The types
    // differ, so a swap would not compile.
    return newAuthorRepository(getAuthorDetailsProvider.get(), newsDoaProvider.get());
  }

  public static AuthorRepository_Factory create(Provider<GetAuthorDetails> getAuthorDetailsProvider,
      Provider<DaoAccess> newsDoaProvider) {
    return new AuthorRepository_Factory(getAuthorDetailsProvider, newsDoaProvider);
  }

  public static AuthorRepository newAuthorRepository(
      GetAuthorDetails getAuthorDetails, DaoAccess newsDoa) {
    // A plain constructor call with no caching, so two calls return two separate repositories.
    return new AuthorRepository(getAuthorDetails, newsDoa);
  }
}
