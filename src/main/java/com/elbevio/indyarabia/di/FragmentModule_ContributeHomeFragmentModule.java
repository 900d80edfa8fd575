/*
 * Gives HomeFragment a dagger.android subcomponent and places that subcomponent's Builder, as an
 * AndroidInjector.Factory, in the map keyed by HomeFragment.class.
 */
package com.elbevio.indyarabia.di;

import com.elbevio.indyarabia.view.fragments.HomeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeHomeFragmentModule.HomeFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeHomeFragmentModule {
  private FragmentModule_ContributeHomeFragmentModule() {}

  @Binds
  @IntoMap
  @ClassKey(HomeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeFragmentSubcomponent.Builder builder);

  /**
   * With no module list of its own, this subcomponent draws all bindings besides the seeded
   * fragment from its parent component.
   */
  @Subcomponent
  public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HomeFragment> {
    }
  }
}
