/*
 * Fills two fields of an already created MainActivity: the dispatching injector for its support
 * fragments and the ViewModelFactory. injectMembers() resolves both providers and writes the
 * fields one after the other, and the two static inject methods each write a single field, so one
 * member can be set alone. The writes are direct field assignments, so both fields in MainActivity
 * must stay visible to this package.
 */
package com.elbevio.indyarabia.view;

import androidx.fragment.app.Fragment;

import com.elbevio.indyarabia.di.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills MainActivity's fragment injector and ViewModel factory.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new MainActivity_MembersInjector(
        supportFragmentInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The two writes are independent assignments. Each provider is resolved at injection time, so
    // a second injectMembers() call can replace both values.
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectSupportFragmentInjector(MainActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    // This assignment fails to compile if supportFragmentInjector becomes private in MainActivity.
    instance.supportFragmentInjector = supportFragmentInjector;
  }

  public static void injectViewModelFactory(MainActivity instance,
      ViewModelFactory viewModelFactory) {
    // The same visibility rule holds for viewModelFactory, which MainActivity reads after
    // injection to obtain its ViewModels.
    instance.viewModelFactory = viewModelFactory;
  }
}
