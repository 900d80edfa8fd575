/*
 * Completes a HomeViewFragment with four dependencies: the inherited child fragment injector, a
 * ViewModelFactory, a GetHomeData API object and a DaoAccess. The constructor and create only keep
 * the four Providers. injectMembers resolves them in that order and writes each result into the
 * fragment, the first through DaggerFragment_MembersInjector and the rest through the static
 * setters here. Each setter is a bare field assignment without checks, which also lets other code
 * set a single field directly.
 */
package com.elbevio.indyarabia.view.fragments;

import androidx.fragment.app.Fragment;

import com.elbevio.indyarabia.di.ViewModelFactory;
import com.elbevio.indyarabia.models.local.DaoAccess;
import com.elbevio.indyarabia.models.networking.apis.GetHomeData;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Fills the @Inject fields of a HomeViewFragment after the child fragment injector is set.
 */
public final class HomeViewFragment_MembersInjector implements MembersInjector<HomeViewFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Held as a Provider, so the API object is obtained only at injection time.
   */
  private final Provider<GetHomeData> getHomeDataProvider;

  private final Provider<DaoAccess> newsDaoProvider;

  public HomeViewFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<GetHomeData> getHomeDataProvider,
      Provider<DaoAccess> newsDaoProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.getHomeDataProvider = getHomeDataProvider;
    this.newsDaoProvider = newsDaoProvider;
  }

  public static MembersInjector<HomeViewFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<GetHomeData> getHomeDataProvider,
      Provider<DaoAccess> newsDaoProvider) {
    return new HomeViewFragment_MembersInjector(
        childFragmentInjectorProvider, viewModelFactoryProvider, getHomeDataProvider, newsDaoProvider);
  }

  @Override
  public void injectMembers(HomeViewFragment instance) {
    // Providers are resolved on each call in a fixed order. If one throws, the fields after it
    // keep their previous values, so getHomeData or newsDao may still be unset.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectGetHomeData(instance, getHomeDataProvider.get());
    injectNewsDao(instance, newsDaoProvider.get());
  }

  public static void injectViewModelFactory(HomeViewFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectGetHomeData(HomeViewFragment instance, GetHomeData getHomeData) {
    instance.getHomeData = getHomeData;
  }

  public static void injectNewsDao(HomeViewFragment instance, DaoAccess newsDao) {
    instance.newsDao = newsDao;
  }
}
