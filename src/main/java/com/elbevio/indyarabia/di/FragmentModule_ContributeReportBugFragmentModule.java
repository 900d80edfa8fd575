/*
 * Registers ReportBugFragment for dagger.android injection, declaring
 * ReportBugFragmentSubcomponent and mapping ReportBugFragment.class to that subcomponent's Builder
 * in the injector-factory map.
 */
package com.elbevio.indyarabia.di;

import com.elbevio.indyarabia.view.fragments.ReportBugFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeReportBugFragmentModule.ReportBugFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeReportBugFragmentModule {
  private FragmentModule_ContributeReportBugFragmentModule() {}

  @Binds
  @IntoMap
  @ClassKey(ReportBugFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ReportBugFragmentSubcomponent.Builder builder);

  /**
   * It lists no modules of its own; apart from the seeded fragment, the bindings it injects come
   * from the parent component.
   */
  @Subcomponent
  public interface ReportBugFragmentSubcomponent extends AndroidInjector<ReportBugFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ReportBugFragment> {
    }
  }
}
