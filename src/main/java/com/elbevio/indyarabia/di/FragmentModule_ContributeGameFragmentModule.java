/*
 * Registers GameFragment for dagger.android injection through its own subcomponent, whose Builder
 * is bound into the injector-factory map under GameFragment.class.
 */
package com.elbevio.indyarabia.di;

import com.elbevio.indyarabia.view.fragments.GameFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeGameFragmentModule.GameFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeGameFragmentModule {
  private FragmentModule_ContributeGameFragmentModule() {}

  /**
   * The parameter type decides what gets put in the map; the return type is only the map's value
   * type.
   */
  @Binds
  @IntoMap
  @ClassKey(GameFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GameFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface GameFragmentSubcomponent extends AndroidInjector<GameFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GameFragment> {
    }
  }
}
