/*
 * Sets up dagger.android injection for MainListingFragment: MainListingFragmentSubcomponent is
 * listed as this module's subcomponent, and the binding below adds its Builder to the
 * injector-factory map under MainListingFragment.class.
 */
package com.elbevio.indyarabia.di;

import com.elbevio.indyarabia.view.fragments.MainListingFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeMainListingFragmentModule.MainListingFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeMainListingFragmentModule {
  /**
   * The private constructor stops outside code from subclassing or creating this module.
   */
  private FragmentModule_ContributeMainListingFragmentModule() {}

  @Binds
  @IntoMap
  @ClassKey(MainListingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainListingFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface MainListingFragmentSubcomponent extends AndroidInjector<MainListingFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainListingFragment> {
    }
  }
}
