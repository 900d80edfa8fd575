/*
 * Hooks ProfileFragment into dagger.android by declaring ProfileFragmentSubcomponent and binding
 * its Builder as the AndroidInjector.Factory stored under ProfileFragment.class.
 */
package com.elbevio.indyarabia.di;

import com.elbevio.indyarabia.view.fragments.ProfileFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeProfileFragmentModule.ProfileFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeProfileFragmentModule {
  private FragmentModule_ContributeProfileFragmentModule() {}

  @Binds
  @IntoMap
  @ClassKey(ProfileFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface ProfileFragmentSubcomponent extends AndroidInjector<ProfileFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ProfileFragment> {
    }
  }
}
