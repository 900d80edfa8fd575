/*
 * Wires HomeViewFragment into dagger.android: the module declares HomeViewFragmentSubcomponent and
 * binds its Builder into the class-keyed injector-factory map under HomeViewFragment.class.
 */
package com.elbevio.indyarabia.di;

import com.elbevio.indyarabia.view.fragments.HomeViewFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeHomeViewFragmentModule.HomeViewFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeHomeViewFragmentModule {
  private FragmentModule_ContributeHomeViewFragmentModule() {}

  /**
   * This map entry is what turns an inject request for a HomeViewFragment into creation of the
   * subcomponent declared below.
   */
  @Binds
  @IntoMap
  @ClassKey(HomeViewFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeViewFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface HomeViewFragmentSubcomponent extends AndroidInjector<HomeViewFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HomeViewFragment> {
    }
  }
}
