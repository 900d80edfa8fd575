package com.elbevio.indyarabia.models.repositories;

import com.elbevio.indyarabia.models.local.DaoAccess;
import com.elbevio.indyarabia.models.networking.apis.GetMenuSections;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds MenuSectionsRepository from its @Inject constructor; each get() creates a new instance.
 */
public final class MenuSectionsRepository_Factory implements Factory<MenuSectionsRepository> {
  private final Provider<GetMenuSections> getParentSectionProvider;

  private final Provider<DaoAccess> newsDoaProvider;

  public MenuSectionsRepository_Factory(Provider<GetMenuSections> getParentSectionProvider,
      Provider<DaoAccess> newsDoaProvider) {
    this.getParentSectionProvider = getParentSectionProvider;
    this.newsDoaProvider = newsDoaProvider;
  }

  @Override
  public MenuSectionsRepository get() {
    return newMenuSectionsRepository(getParentSectionProvider.get(), newsDoaProvider.get());
  }

  public static MenuSectionsRepository_Factory create(
      Provider<GetMenuSections> getParentSectionProvider,
      Provider<DaoAccess> newsDoaProvider) {
    return new MenuSectionsRepository_Factory(getParentSectionProvider, newsDoaProvider);
  }

  public static MenuSectionsRepository newMenuSectionsRepository(
      GetMenuSections getParentSection, DaoAccess newsDoa) {
    return new MenuSectionsRepository(getParentSection, newsDoa);
  }
}
