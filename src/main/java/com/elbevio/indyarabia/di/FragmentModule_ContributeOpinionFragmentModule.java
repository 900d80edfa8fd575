/*
 * Declares the dagger.android injection setup for OpinionFragment: one subcomponent for the
 * fragment and a @Binds entry placing its Builder in the injector-factory map keyed by
 * OpinionFragment.class.
 */
package com.elbevio.indyarabia.di;

import com.elbevio.indyarabia.view.fragments.OpinionFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeOpinionFragmentModule.OpinionFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeOpinionFragmentModule {
  private FragmentModule_ContributeOpinionFragmentModule() {}

  @Binds
  @IntoMap
  @ClassKey(OpinionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OpinionFragmentSubcomponent.Builder builder);

  /**
   * Built once per injected OpinionFragment, with that fragment seeded in as an instance binding.
   */
  @Subcomponent
  public interface OpinionFragmentSubcomponent extends AndroidInjector<OpinionFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<OpinionFragment> {
    }
  }
}
