/*
 * Fills a SearchResultFragment with four dependencies: the child fragment injector through the
 * DaggerFragment base, then its getSearchResults, newsDao and viewModelFactory fields. Unlike the
 * other injectors shown here, the provider order puts viewModelFactory last, and the constructor,
 * create and injectMembers all follow that order. The providers are kept from construction and
 * asked for a value on every injectMembers call.
 */
package com.elbevio.indyarabia.view.fragments;

import androidx.fragment.app.Fragment;

import com.elbevio.indyarabia.di.ViewModelFactory;
import com.elbevio.indyarabia.models.local.DaoAccess;
import com.elbevio.indyarabia.models.networking.apis.GetSearchResult;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Fills the @Inject fields of a SearchResultFragment after the child fragment injector is set.
 */
public final class SearchResultFragment_MembersInjector implements MembersInjector<SearchResultFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  /**
   * Provider for the GetSearchResult value written into the fragment's getSearchResults field.
   */
  private final Provider<GetSearchResult> getSearchResultsProvider;

  private final Provider<DaoAccess> newsDaoProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public SearchResultFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<GetSearchResult> getSearchResultsProvider,
      Provider<DaoAccess> newsDaoProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.getSearchResultsProvider = getSearchResultsProvider;
    this.newsDaoProvider = newsDaoProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Arguments go to the constructor by position, with viewModelFactoryProvider last to match the
   * field order.
   */
  public static MembersInjector<SearchResultFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<GetSearchResult> getSearchResultsProvider,
      Provider<DaoAccess> newsDaoProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new SearchResultFragment_MembersInjector(
        childFragmentInjectorProvider, getSearchResultsProvider, newsDaoProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SearchResultFragment instance) {
    // Fields are set one by one in this order, so a provider failing partway leaves the later
    // fields at their previous values.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectGetSearchResults(instance, getSearchResultsProvider.get());
    injectNewsDao(instance, newsDaoProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectGetSearchResults(SearchResultFragment instance,
      GetSearchResult getSearchResults) {
    instance.getSearchResults = getSearchResults;
  }

  public static void injectNewsDao(SearchResultFragment instance, DaoAccess newsDao) {
    instance.newsDao = newsDao;
  }

  /**
   * Writes viewModelFactory directly, null included, without needing an injector instance.
   */
  public static void injectViewModelFactory(SearchResultFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
