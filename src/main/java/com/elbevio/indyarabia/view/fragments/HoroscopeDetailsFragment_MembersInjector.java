/*
 * Prepares a HoroscopeDetailsFragment by setting its child fragment injector, its ViewModelFactory
 * and a GetHoroscope API object. The three Providers are stored when the injector is built and
 * queried only in injectMembers. That method assigns the inherited field through
 * DaggerFragment_MembersInjector and then the two fragment fields through the static setters. The
 * same GetHoroscope type is also injected into HoroscopeFragment, whose injector has the same
 * shape.
 */
package com.elbevio.indyarabia.view.fragments;

import androidx.fragment.app.Fragment;

import com.elbevio.indyarabia.di.ViewModelFactory;
import com.elbevio.indyarabia.models.networking.apis.GetHoroscope;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Fills the @Inject fields of a HoroscopeDetailsFragment after the child fragment injector is set.
 */
public final class HoroscopeDetailsFragment_MembersInjector implements MembersInjector<HoroscopeDetailsFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<GetHoroscope> getHoroscopeProvider;

  public HoroscopeDetailsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<GetHoroscope> getHoroscopeProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.getHoroscopeProvider = getHoroscopeProvider;
  }

  public static MembersInjector<HoroscopeDetailsFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<GetHoroscope> getHoroscopeProvider) {
    return new HoroscopeDetailsFragment_MembersInjector(
        childFragmentInjectorProvider, viewModelFactoryProvider, getHoroscopeProvider);
  }

  @Override
  public void injectMembers(HoroscopeDetailsFragment instance) {
    // A provider that throws stops the remaining assignments, and repeating the call overwrites
    // every field with fresh provider results.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectGetHoroscope(instance, getHoroscopeProvider.get());
  }

  public static void injectViewModelFactory(HoroscopeDetailsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Stores the given object as is, with no null check.
   */
  public static void injectGetHoroscope(HoroscopeDetailsFragment instance,
      GetHoroscope getHoroscope) {
    instance.getHoroscope = getHoroscope;
  }
}
