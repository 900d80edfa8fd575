/*
 * Injects a TutorialTextSizeFragment that already exists. create and the constructor keep a
 * Provider for the child-fragment injector and one for the ViewModelFactory. Each injectMembers
 * call then draws one value from each Provider, sets the DaggerFragment field through its helper,
 * and sets the fragment's own viewModelFactory field.
 */
package com.elbevio.indyarabia.view.fragments.tutorial;

import androidx.fragment.app.Fragment;

import com.elbevio.indyarabia.di.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class TutorialTextSizeFragment_MembersInjector implements MembersInjector<TutorialTextSizeFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public TutorialTextSizeFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TutorialTextSizeFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new TutorialTextSizeFragment_MembersInjector(childFragmentInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TutorialTextSizeFragment instance) {
    // Runs in a fixed order: the inherited DaggerFragment member first, then the subclass member.
    // Providers are queried anew on each call rather than cached here.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * A plain field write, so injecting the same fragment twice just replaces the earlier factory.
   */
  public static void injectViewModelFactory(TutorialTextSizeFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
