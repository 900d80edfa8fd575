/*
 * Supplies AuthorViewModel objects. The stored AuthorRepository Provider is read each time get()
 * runs, and the result goes to the static newAuthorViewModel, which does the construction.
 */
package com.elbevio.indyarabia.viewmodel;

import com.elbevio.indyarabia.models.repositories.AuthorRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorViewModel_Factory implements Factory<AuthorViewModel> {
  private final Provider<AuthorRepository> authorRepositoryProvider;

  public AuthorViewModel_Factory(Provider<AuthorRepository> authorRepositoryProvider) {
    this.authorRepositoryProvider = authorRepositoryProvider;
  }

  @Override
  public AuthorViewModel get() {
    // Every call returns a new AuthorViewModel. Whether the repository is shared depends on the
    // Provider passed to create.
    return newAuthorViewModel(authorRepositoryProvider.get());
  }

  public static AuthorViewModel_Factory create(
      Provider<AuthorRepository> authorRepositoryProvider) {
    return new AuthorViewModel_Factory(authorRepositoryProvider);
  }

  public static AuthorViewModel newAuthorViewModel(AuthorRepository authorRepository) {
    return new AuthorViewModel(authorRepository);
  }
}
