/*
 * Lets HoroscopeDetailsFragment be injected via dagger.android by naming
 * HoroscopeDetailsFragmentSubcomponent in the module annotation and binding that subcomponent's
 * Builder into the injector-factory map keyed by fragment class.
 */
package com.elbevio.indyarabia.di;

import com.elbevio.indyarabia.view.fragments.HoroscopeDetailsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeHoroscopeDetailsFragmentModule.HoroscopeDetailsFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeHoroscopeDetailsFragmentModule {
  private FragmentModule_ContributeHoroscopeDetailsFragmentModule() {}

  @Binds
  @IntoMap
  @ClassKey(HoroscopeDetailsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HoroscopeDetailsFragmentSubcomponent.Builder builder);

  /**
   * A fresh subcomponent is built for each fragment injected, seeded with that fragment.
   */
  @Subcomponent
  public interface HoroscopeDetailsFragmentSubcomponent extends AndroidInjector<HoroscopeDetailsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HoroscopeDetailsFragment> {
    }
  }
}
