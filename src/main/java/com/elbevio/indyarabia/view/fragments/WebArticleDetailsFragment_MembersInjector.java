/*
 * Gives a WebArticleDetailsFragment the dependencies it needs before onCreate. injectMembers takes
 * one instance from each of the three providers and assigns them in order: the child fragment
 * injector through DaggerFragment's injector, then viewModelFactory, then newsDao. Both fields
 * must be set before onCreate runs, since the fragment builds its SectionViewModel from
 * viewModelFactory there and reads basket state through newsDao.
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
 * Fills the @Inject fields of a WebArticleDetailsFragment after the child fragment injector is set.
 */
public final class WebArticleDetailsFragment_MembersInjector implements MembersInjector<WebArticleDetailsFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<DaoAccess> newsDaoProvider;

  public WebArticleDetailsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DaoAccess> newsDaoProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.newsDaoProvider = newsDaoProvider;
  }

  public static MembersInjector<WebArticleDetailsFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DaoAccess> newsDaoProvider) {
    return new WebArticleDetailsFragment_MembersInjector(
        childFragmentInjectorProvider, viewModelFactoryProvider, newsDaoProvider);
  }

  @Override
  public void injectMembers(WebArticleDetailsFragment instance) {
    // Base class member first, matching Dagger's supertype-before-subtype order.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNewsDao(instance, newsDaoProvider.get());
  }

  public static void injectViewModelFactory(WebArticleDetailsFragment instance,
      ViewModelFactory viewModelFactory) {
    // Written directly into the fragment's lateinit field; reading it before this runs throws.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNewsDao(WebArticleDetailsFragment instance, DaoAccess newsDao) {
    // newsDao is later queried on every basket tap, so it has to stay set for the fragment's life.
    instance.newsDao = newsDao;
  }
}
