/*
 * Supplies a TutorialActivity with its support-fragment DispatchingAndroidInjector: the
 * constructor or create keeps a Provider, and injectMembers takes one value from it and writes it
 * into the activity's field through the static setter.
 */
package com.elbevio.indyarabia.view;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills TutorialActivity's fragment injector, which serves its tutorial pages.
 */
public final class TutorialActivity_MembersInjector implements MembersInjector<TutorialActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public TutorialActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static MembersInjector<TutorialActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new TutorialActivity_MembersInjector(supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(TutorialActivity instance) {
    // Asks the provider on every call, so whether two activities share one injector depends only
    // on how that provider is scoped.
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }

  public static void injectSupportFragmentInjector(TutorialActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
