/*
 * Fills the dispatching Activity injector field of an IndyArabia instance. injectMembers asks the
 * held provider for the injector on every call and passes it to the static setter, which writes
 * the field directly.
 */
package com.elbevio.indyarabia;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class IndyArabia_MembersInjector implements MembersInjector<IndyArabia> {
  private final Provider<DispatchingAndroidInjector<Activity>>
      dispatchingAndroidInjectorProvider;

  public IndyArabia_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<IndyArabia> create(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider) {
    return new IndyArabia_MembersInjector(dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(IndyArabia instance) {
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  public static void injectDispatchingAndroidInjector(
      IndyArabia instance, DispatchingAndroidInjector<Activity> dispatchingAndroidInjector) {
    // The field is assigned without a setter, so it must stay accessible from this package or this
    // line stops compiling.
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}
