/*
 * Registers IReportFragment with dagger.android by declaring IReportFragmentSubcomponent and
 * binding its Builder into the map of AndroidInjector factories under IReportFragment.class.
 */
package com.elbevio.indyarabia.di;

import com.elbevio.indyarabia.view.fragments.IReportFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeIReportsFragmentModule.IReportFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeIReportsFragmentModule {
  private FragmentModule_ContributeIReportsFragmentModule() {}

  @Binds
  @IntoMap
  @ClassKey(IReportFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(IReportFragmentSubcomponent.Builder builder);

  /**
   * The subcomponent and its Builder carry no methods of their own; injecting and seeding come
   * from the AndroidInjector types they extend.
   */
  @Subcomponent
  public interface IReportFragmentSubcomponent extends AndroidInjector<IReportFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<IReportFragment> {
    }
  }
}
