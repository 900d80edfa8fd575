/*
 * Fills a FavoriteArticlesFragment's child fragment injector, ViewModelFactory and DaoAccess
 * fields. The constructor and create only store the three Providers. injectMembers calls get on
 * each in turn and routes each value through a static setter, with the inherited child injector
 * handled by DaggerFragment_MembersInjector. The static setters do no checks, so a null argument
 * simply leaves the field null.
 */
package com.elbevio.indyarabia.view.fragments;

import androidx.fragment.app.Fragment;

import com.elbevio.indyarabia.di.ViewModelFactory;
import com.elbevio.indyarabia.models.local.DaoAccess;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Fills the @Inject fields of a FavoriteArticlesFragment after the child fragment injector is set.
 */
public final class FavoriteArticlesFragment_MembersInjector implements MembersInjector<FavoriteArticlesFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Typed DaoAccess; the name newsDao matches the fragment field set by injectNewsDao.
   */
  private final Provider<DaoAccess> newsDaoProvider;

  public FavoriteArticlesFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DaoAccess> newsDaoProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.newsDaoProvider = newsDaoProvider;
  }

  public static MembersInjector<FavoriteArticlesFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DaoAccess> newsDaoProvider) {
    return new FavoriteArticlesFragment_MembersInjector(
        childFragmentInjectorProvider, viewModelFactoryProvider, newsDaoProvider);
  }

  @Override
  public void injectMembers(FavoriteArticlesFragment instance) {
    // Providers are resolved here rather than at construction, so one injector object can serve
    // many fragment instances. Each instance gets whatever the providers return at that moment.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNewsDao(instance, newsDaoProvider.get());
  }

  public static void injectViewModelFactory(FavoriteArticlesFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNewsDao(FavoriteArticlesFragment instance, DaoAccess newsDao) {
    instance.newsDao = newsDao;
  }
}
