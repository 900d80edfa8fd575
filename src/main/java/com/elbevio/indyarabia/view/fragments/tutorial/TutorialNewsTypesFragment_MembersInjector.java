/*
 * Fills the injectable fields of an already-constructed TutorialNewsTypesFragment. The constructor
 * stores two Providers, and each injectMembers call asks both for a value. The child-fragment
 * injector goes to DaggerFragment's injector helper, and the view-model factory is assigned to the
 * fragment directly.
 */
package com.elbevio.indyarabia.view.fragments.tutorial;

import androidx.fragment.app.Fragment;

import com.elbevio.indyarabia.di.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class TutorialNewsTypesFragment_MembersInjector implements MembersInjector<TutorialNewsTypesFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public TutorialNewsTypesFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TutorialNewsTypesFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new TutorialNewsTypesFragment_MembersInjector(childFragmentInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TutorialNewsTypesFragment instance) {
    // The supertype's field is filled before this class's own field. Both get() calls run on every
    // injection, so whether fragments share one ViewModelFactory depends on how the provider is
    // scoped.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, so viewModelFactory cannot be private in TutorialNewsTypesFragment.
   */
  public static void injectViewModelFactory(TutorialNewsTypesFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
