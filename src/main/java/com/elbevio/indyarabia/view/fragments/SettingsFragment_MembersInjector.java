/*
 * Provides a SettingsFragment with its child fragment injector, passed to the DaggerFragment base,
 * and a value for its viewModelFactory field. Both are drawn from providers kept since
 * construction and are set in that order each time injectMembers runs.
 */
package com.elbevio.indyarabia.view.fragments;

import androidx.fragment.app.Fragment;

import com.elbevio.indyarabia.di.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Fills the @Inject fields of a SettingsFragment after the child fragment injector is set.
 */
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  /**
   * Asked for a value on every injectMembers call; nothing is cached in this class.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public SettingsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new SettingsFragment_MembersInjector(
        childFragmentInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Base first, subclass field second; a failure in the first step leaves viewModelFactory
    // unchanged.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so the field can be set alone; the value is stored as passed, null included.
   */
  public static void injectViewModelFactory(SettingsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
