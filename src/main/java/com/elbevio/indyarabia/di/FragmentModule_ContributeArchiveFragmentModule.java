/*
 * Lets dagger.android inject an ArchiveFragment by declaring a subcomponent for it and putting
 * that subcomponent's builder into the multibound map of injector factories keyed by fragment
 * class.
 */
package com.elbevio.indyarabia.di;

import com.elbevio.indyarabia.view.fragments.ArchiveFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeArchiveFragmentModule.ArchiveFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeArchiveFragmentModule {
  private FragmentModule_ContributeArchiveFragmentModule() {}

  /**
   * The Builder is itself an AndroidInjector.Factory, so binding it here is what a lookup by
   * ArchiveFragment.class finds.
   */
  @Binds
  @IntoMap
  @ClassKey(ArchiveFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ArchiveFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface ArchiveFragmentSubcomponent extends AndroidInjector<ArchiveFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ArchiveFragment> {
    }
  }
}
