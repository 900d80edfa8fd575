/*
 * Builds ArchiveViewModel instances for Dagger. get() asks the stored Provider for a GetArchive
 * and passes it to newArchiveViewModel, which calls the constructor.
 */
package com.elbevio.indyarabia.viewmodel;

import com.elbevio.indyarabia.models.networking.apis.GetArchive;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArchiveViewModel_Factory implements Factory<ArchiveViewModel> {
  private final Provider<GetArchive> getArchiveProvider;

  public ArchiveViewModel_Factory(Provider<GetArchive> getArchiveProvider) {
    this.getArchiveProvider = getArchiveProvider;
  }

  @Override
  public ArchiveViewModel get() {
    return newArchiveViewModel(getArchiveProvider.get());
  }

  public static ArchiveViewModel_Factory create(Provider<GetArchive> getArchiveProvider) {
    return new ArchiveViewModel_Factory(getArchiveProvider);
  }

  /**
   * Lets callers that already hold a GetArchive build the view model without any Provider.
   */
  public static ArchiveViewModel newArchiveViewModel(GetArchive getArchive) {
    return new ArchiveViewModel(getArchive);
  }
}
