/*
 * Injects a SectionFragment: the child fragment injector goes to the DaggerFragment base, then a
 * ViewModelFactory, a GetArticles and a DaoAccess go into the viewModelFactory, getArticles and
 * newsDao fields. All four providers arrive through the constructor or create and are read only in
 * injectMembers, once per field on each call. The static inject methods each write one field and
 * can be used without an injector instance.
 */
package com.elbevio.indyarabia.view.fragments;

import androidx.fragment.app.Fragment;

import com.elbevio.indyarabia.di.ViewModelFactory;
import com.elbevio.indyarabia.models.local.DaoAccess;
import com.elbevio.indyarabia.models.networking.apis.GetArticles;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Fills the @Inject fields of a SectionFragment after the child fragment injector is set.
 */
public final class SectionFragment_MembersInjector implements MembersInjector<SectionFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Source of the GetArticles value written to getArticles, the third step of injectMembers.
   */
  private final Provider<GetArticles> getArticlesProvider;

  private final Provider<DaoAccess> newsDaoProvider;

  public SectionFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<GetArticles> getArticlesProvider,
      Provider<DaoAccess> newsDaoProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.getArticlesProvider = getArticlesProvider;
    this.newsDaoProvider = newsDaoProvider;
  }

  /**
   * Passes the providers through in the same positions as the constructor's parameters; nothing is
   * fetched here.
   */
  public static MembersInjector<SectionFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<GetArticles> getArticlesProvider,
      Provider<DaoAccess> newsDaoProvider) {
    return new SectionFragment_MembersInjector(
        childFragmentInjectorProvider, viewModelFactoryProvider, getArticlesProvider, newsDaoProvider);
  }

  @Override
  public void injectMembers(SectionFragment instance) {
    // Steps run top to bottom; a provider that throws stops the later ones, leaving those fields
    // as they were.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectGetArticles(instance, getArticlesProvider.get());
    injectNewsDao(instance, newsDaoProvider.get());
  }

  public static void injectViewModelFactory(SectionFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectGetArticles(SectionFragment instance, GetArticles getArticles) {
    instance.getArticles = getArticles;
  }

  /**
   * Stores the DaoAccess as passed, null included.
   */
  public static void injectNewsDao(SectionFragment instance, DaoAccess newsDao) {
    instance.newsDao = newsDao;
  }
}
