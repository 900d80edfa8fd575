/*
 * Gives a VideosFragment its four dependencies. The providers are kept from construction, and each
 * injectMembers call takes one instance from each provider and assigns it in a fixed order. The
 * child fragment injector goes in through DaggerFragment's injector first, then viewModelFactory,
 * getVideos and newsDao. The static inject methods write a single field directly, so a caller can
 * set one dependency, for example a replacement in a test, without the other providers.
 */
package com.elbevio.indyarabia.view.fragments;

import androidx.fragment.app.Fragment;

import com.elbevio.indyarabia.di.ViewModelFactory;
import com.elbevio.indyarabia.models.local.DaoAccess;
import com.elbevio.indyarabia.models.networking.apis.GetVideos;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Fills the @Inject fields of a VideosFragment after the child fragment injector is set.
 */
public final class VideosFragment_MembersInjector implements MembersInjector<VideosFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<GetVideos> getVideosProvider;

  private final Provider<DaoAccess> newsDaoProvider;

  public VideosFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<GetVideos> getVideosProvider,
      Provider<DaoAccess> newsDaoProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.getVideosProvider = getVideosProvider;
    this.newsDaoProvider = newsDaoProvider;
  }

  public static MembersInjector<VideosFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<GetVideos> getVideosProvider,
      Provider<DaoAccess> newsDaoProvider) {
    return new VideosFragment_MembersInjector(
        childFragmentInjectorProvider, viewModelFactoryProvider, getVideosProvider, newsDaoProvider);
  }

  @Override
  public void injectMembers(VideosFragment instance) {
    // The base class field is set first, as Dagger fills supertype members before the subclass's
    // own.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // getVideos is taken from its own provider on every injection, so any sharing between
    // fragments depends on that binding's scope.
    injectGetVideos(instance, getVideosProvider.get());
    injectNewsDao(instance, newsDaoProvider.get());
  }

  public static void injectViewModelFactory(VideosFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectGetVideos(VideosFragment instance, GetVideos getVideos) {
    instance.getVideos = getVideos;
  }

  /**
   * The value is stored as given; a null here would only surface when the fragment uses newsDao.
   */
  public static void injectNewsDao(VideosFragment instance, DaoAccess newsDao) {
    instance.newsDao = newsDao;
  }
}
