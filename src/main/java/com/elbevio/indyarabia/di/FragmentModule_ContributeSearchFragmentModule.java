/*
 * Sets up SearchFragment for dagger.android injection through SearchFragmentSubcomponent, whose
 * Builder is bound into the class-keyed map of AndroidInjector factories.
 */
package com.elbevio.indyarabia.di;

import com.elbevio.indyarabia.view.fragments.SearchFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeSearchFragmentModule.SearchFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeSearchFragmentModule {
  private FragmentModule_ContributeSearchFragmentModule() {}

  /**
   * Removing this entry leaves no factory for SearchFragment.class, so injecting a SearchFragment
   * through dagger.android would fail at runtime.
   */
  @Binds
  @IntoMap
  @ClassKey(SearchFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface SearchFragmentSubcomponent extends AndroidInjector<SearchFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SearchFragment> {
    }
  }
}
