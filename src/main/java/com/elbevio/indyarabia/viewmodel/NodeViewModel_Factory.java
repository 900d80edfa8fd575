/*
 * Constructs NodeViewModel objects. get() takes a NodeRepository from the held Provider on each
 * call and passes it through newNodeViewModel to the constructor.
 */
package com.elbevio.indyarabia.viewmodel;

import com.elbevio.indyarabia.models.repositories.NodeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NodeViewModel_Factory implements Factory<NodeViewModel> {
  private final Provider<NodeRepository> nodeRepositoryProvider;

  public NodeViewModel_Factory(Provider<NodeRepository> nodeRepositoryProvider) {
    this.nodeRepositoryProvider = nodeRepositoryProvider;
  }

  @Override
  public NodeViewModel get() {
    return newNodeViewModel(nodeRepositoryProvider.get());
  }

  /**
   * Only stores the Provider; no repository is requested until get() runs.
   */
  public static NodeViewModel_Factory create(Provider<NodeRepository> nodeRepositoryProvider) {
    return new NodeViewModel_Factory(nodeRepositoryProvider);
  }

  public static NodeViewModel newNodeViewModel(NodeRepository nodeRepository) {
    return new NodeViewModel(nodeRepository);
  }
}
