/*
 * Builds MenuSectionsRepository from a GetMenuSections API and a DaoAccess. create() keeps both
 * providers, get() resolves them freshly on each call, and newMenuSectionsRepository() is the
 * static path for callers that already hold both values.
 */
package com.elbevio.indyarabia.models.repositories;

import com.elbevio.indyarabia.models.local.DaoAccess;
import com.elbevio.indyarabia.models.networking.apis.GetMenuSections;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds MenuSectionsRepository from its @Inject constructor; each get() creates a new instance.
 */
public final class MenuSectionsRepository_Factory implements Factory<MenuSectionsRepository> {
  private final Provider<GetMenuSections> getMenuSectionsProvider;

  private final Provider<DaoAccess> newsDoaProvider;

  public MenuSectionsRepository_Factory(Provider<GetMenuSections> getMenuSectionsProvider,
      Provider<DaoAccess> newsDoaProvider) {
    this.getMenuSectionsProvider = getMenuSectionsProvider;
    this.newsDoaProvider = newsDoaProvider;
  }

  @Override
  public MenuSectionsRepository get() {
    // Both providers are queried in constructor order, API then DAO. Nothing is cached here, so
    // each call gives a new repository.
    return newMenuSectionsRepository(getMenuSectionsProvider.get(), newsDoaProvider.get());
  }

  public static MenuSectionsRepository_Factory create(
      Provider<GetMenuSections> getMenuSectionsProvider,
      Provider<DaoAccess> newsDoaProvider) {
    return new MenuSectionsRepository_Factory(getMenuSectionsProvider, newsDoaProvider);
  }

  public static MenuSectionsRepository newMenuSectionsRepository(
      GetMenuSections getMenuSections, DaoAccess newsDoa) {
    return new MenuSectionsRepository(getMenuSections, newsDoa);
  }
}
