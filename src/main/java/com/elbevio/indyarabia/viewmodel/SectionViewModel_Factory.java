/*
 * Builds SectionViewModel instances from three Providers: menu sections, news basket and the
 * Application. create and the constructor only store them. Each get() call reads all three
 * Providers and passes the values to newSectionViewModel, which calls the SectionViewModel
 * constructor in that same order.
 */
package com.elbevio.indyarabia.viewmodel;

import android.app.Application;

import com.elbevio.indyarabia.models.repositories.MenuSectionsRepository;
import com.elbevio.indyarabia.models.repositories.NewsBasketRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SectionViewModel_Factory implements Factory<SectionViewModel> {
  private final Provider<MenuSectionsRepository> menuSectionsProvider;

  private final Provider<NewsBasketRepository> newsBasketRepositoryProvider;

  /**
   * Gives the view model the Application object rather than any shorter-lived Context.
   */
  private final Provider<Application> applicationProvider;

  public SectionViewModel_Factory(Provider<MenuSectionsRepository> menuSectionsProvider,
      Provider<NewsBasketRepository> newsBasketRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.menuSectionsProvider = menuSectionsProvider;
    this.newsBasketRepositoryProvider = newsBasketRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SectionViewModel get() {
    // Arguments are evaluated left to right, so the menu-sections Provider is queried first and
    // the Application Provider last. Each call yields a new SectionViewModel.
    return newSectionViewModel(menuSectionsProvider.get(), newsBasketRepositoryProvider.get(), applicationProvider.get());
  }

  public static SectionViewModel_Factory create(
      Provider<MenuSectionsRepository> menuSectionsProvider,
      Provider<NewsBasketRepository> newsBasketRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new SectionViewModel_Factory(menuSectionsProvider, newsBasketRepositoryProvider, applicationProvider);
  }

  /**
   * Parameter order must match the SectionViewModel constructor; swapping the two repository types
   * would not compile because their types differ.
   */
  public static SectionViewModel newSectionViewModel(MenuSectionsRepository menuSections,
      NewsBasketRepository newsBasketRepository, Application application) {
    return new SectionViewModel(menuSections, newsBasketRepository, application);
  }
}
