/*
 * Creates MainListingViewModel instances from a Provider of SectionListingRepository. create wraps
 * that Provider, get() pulls one repository per call, and newMainListingViewModel performs the
 * constructor call.
 */
package com.elbevio.indyarabia.viewmodel;

import com.elbevio.indyarabia.models.repositories.SectionListingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainListingViewModel_Factory implements Factory<MainListingViewModel> {
  private final Provider<SectionListingRepository> sectionListingRepositoryProvider;

  public MainListingViewModel_Factory(
      Provider<SectionListingRepository> sectionListingRepositoryProvider) {
    this.sectionListingRepositoryProvider = sectionListingRepositoryProvider;
  }

  @Override
  public MainListingViewModel get() {
    // Not memoized: two get() calls give two distinct view models, which may hold the same
    // repository if the Provider returns one instance.
    return newMainListingViewModel(sectionListingRepositoryProvider.get());
  }

  public static MainListingViewModel_Factory create(
      Provider<SectionListingRepository> sectionListingRepositoryProvider) {
    return new MainListingViewModel_Factory(sectionListingRepositoryProvider);
  }

  /**
   * Also usable directly when a repository is already at hand, bypassing the Provider.
   */
  public static MainListingViewModel newMainListingViewModel(
      SectionListingRepository sectionListingRepository) {
    return new MainListingViewModel(sectionListingRepository);
  }
}
