/*
 * Provides HoroscopeFragment's dagger.android registration: a subcomponent for the fragment plus a
 * map binding from HoroscopeFragment.class to the subcomponent's Builder.
 */
package com.elbevio.indyarabia.di;

import com.elbevio.indyarabia.view.fragments.HoroscopeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeHoroscopeFragmentModule.HoroscopeFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeHoroscopeFragmentModule {
  private FragmentModule_ContributeHoroscopeFragmentModule() {}

  /**
   * The wildcard factory type lets entries for different fragment classes share one map value
   * type, so this entry sits beside those for the other fragments.
   */
  @Binds
  @IntoMap
  @ClassKey(HoroscopeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HoroscopeFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface HoroscopeFragmentSubcomponent extends AndroidInjector<HoroscopeFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HoroscopeFragment> {
    }
  }
}
