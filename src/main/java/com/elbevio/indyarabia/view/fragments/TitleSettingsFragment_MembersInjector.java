/*
 * Injects a TitleSettingsFragment: on each injectMembers call it takes a
 * DispatchingAndroidInjector and a ViewModelFactory from the providers given at construction. It
 * hands the first to the DaggerFragment base and writes the second into the fragment's
 * viewModelFactory field.
 */
package com.elbevio.indyarabia.view.fragments;

import androidx.fragment.app.Fragment;

import com.elbevio.indyarabia.di.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Fills the @Inject fields of a TitleSettingsFragment after the child fragment injector is set.
 */
public final class TitleSettingsFragment_MembersInjector implements MembersInjector<TitleSettingsFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public TitleSettingsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Wraps the two providers without calling them; values are fetched later, in injectMembers.
   */
  public static MembersInjector<TitleSettingsFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new TitleSettingsFragment_MembersInjector(
        childFragmentInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TitleSettingsFragment instance) {
    // A second injectMembers call replaces both values with whatever the providers return at that
    // time.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Direct field write with no checks, so the field must be visible from this package, and null is
   * stored as given.
   */
  public static void injectViewModelFactory(TitleSettingsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
