/*
 * Injects a NewsBasketFragment: on each injectMembers call it reads the two providers given to the
 * constructor. It hands a DispatchingAndroidInjector to the DaggerFragment base and then a
 * ViewModelFactory to the fragment's viewModelFactory field, in that order.
 */
package com.elbevio.indyarabia.view.fragments;

import androidx.fragment.app.Fragment;

import com.elbevio.indyarabia.di.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Fills the @Inject fields of a NewsBasketFragment after the child fragment injector is set.
 */
public final class NewsBasketFragment_MembersInjector implements MembersInjector<NewsBasketFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public NewsBasketFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Only forwards both providers to the constructor; nothing is fetched from them until
   * injectMembers runs.
   */
  public static MembersInjector<NewsBasketFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new NewsBasketFragment_MembersInjector(
        childFragmentInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NewsBasketFragment instance) {
    // Calling injectMembers twice replaces both values with whatever the providers return at that
    // time.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field as given, null included; static, so it can be used without building an
   * injector.
   */
  public static void injectViewModelFactory(NewsBasketFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
