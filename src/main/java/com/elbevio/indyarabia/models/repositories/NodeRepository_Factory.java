/*
 * Builds NodeRepository from a GetArticleDetails API and a DaoAccess. create() keeps both
 * providers, and get() resolves them at call time and hands them to newNodeRepository(), the same
 * static path a caller with both values in hand can use.
 */
package com.elbevio.indyarabia.models.repositories;

import com.elbevio.indyarabia.models.local.DaoAccess;
import com.elbevio.indyarabia.models.networking.apis.GetArticleDetails;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds NodeRepository from its @Inject constructor; each get() creates a new instance.
 */
public final class NodeRepository_Factory implements Factory<NodeRepository> {
  private final Provider<GetArticleDetails> getArticleDetailsProvider;

  private final Provider<DaoAccess> newsDoaProvider;

  public NodeRepository_Factory(Provider<GetArticleDetails> getArticleDetailsProvider,
      Provider<DaoAccess> newsDoaProvider) {
    this.getArticleDetailsProvider = getArticleDetailsProvider;
    this.newsDoaProvider = newsDoaProvider;
  }

  @Override
  public NodeRepository get() {
    // The order is API then DAO, as the NodeRepository constructor takes them. Each call builds a
    // separate instance.
    return newNodeRepository(getArticleDetailsProvider.get(), newsDoaProvider.get());
  }

  public static NodeRepository_Factory create(Provider<GetArticleDetails> getArticleDetailsProvider,
      Provider<DaoAccess> newsDoaProvider) {
    return new NodeRepository_Factory(getArticleDetailsProvider, newsDoaProvider);
  }

  public static NodeRepository newNodeRepository(
      GetArticleDetails getArticleDetails, DaoAccess newsDoa) {
    return new NodeRepository(getArticleDetails, newsDoa);
  }
}
