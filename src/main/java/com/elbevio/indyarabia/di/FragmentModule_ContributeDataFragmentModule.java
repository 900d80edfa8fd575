/*
 * Provides the dagger.android wiring for DataFragment, declaring DataFragmentSubcomponent and
 * binding its Builder into the injector-factory map under DataFragment.class.
 */
package com.elbevio.indyarabia.di;

import com.elbevio.indyarabia.view.fragments.DataFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeDataFragmentModule.DataFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeDataFragmentModule {
  private FragmentModule_ContributeDataFragmentModule() {}

  @Binds
  @IntoMap
  @ClassKey(DataFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DataFragmentSubcomponent.Builder builder);

  /**
   * Extending AndroidInjector<DataFragment> gives this subcomponent an inject method typed to
   * DataFragment, which fills that fragment's injected members.
   */
  @Subcomponent
  public interface DataFragmentSubcomponent extends AndroidInjector<DataFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DataFragment> {
    }
  }
}
