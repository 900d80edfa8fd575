/*
 * Sets a HoroscopeFragment's child fragment injector, ViewModelFactory and GetHoroscope fields.
 * The Providers are kept from construction and resolved only in injectMembers. That method assigns
 * the inherited field through DaggerFragment_MembersInjector, and the static setters then write
 * the fragment's own two fields. Its field set matches HoroscopeDetailsFragment_MembersInjector,
 * so both horoscope screens receive the same kinds of dependency.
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
 * Fills the @Inject fields of a HoroscopeFragment after the child fragment injector is set.
 */
public final class HoroscopeFragment_MembersInjector implements MembersInjector<HoroscopeFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Queried only inside injectMembers, so a GetHoroscope is not created until a fragment is
   * injected.
   */
  private final Provider<GetHoroscope> getHoroscopeProvider;

  public HoroscopeFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<GetHoroscope> getHoroscopeProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.getHoroscopeProvider = getHoroscopeProvider;
  }

  public static MembersInjector<HoroscopeFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<GetHoroscope> getHoroscopeProvider) {
    return new HoroscopeFragment_MembersInjector(
        childFragmentInjectorProvider, viewModelFactoryProvider, getHoroscopeProvider);
  }

  @Override
  public void injectMembers(HoroscopeFragment instance) {
    // Each get happens on this call, once per provider; if one throws, the fields after it are
    // left unset.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectGetHoroscope(instance, getHoroscopeProvider.get());
  }

  public static void injectViewModelFactory(HoroscopeFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Bare assignment; a null argument leaves the field null.
   */
  public static void injectGetHoroscope(HoroscopeFragment instance, GetHoroscope getHoroscope) {
    instance.getHoroscope = getHoroscope;
  }
}
