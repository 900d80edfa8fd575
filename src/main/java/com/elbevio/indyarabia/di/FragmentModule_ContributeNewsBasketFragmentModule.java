/*
 * Makes NewsBasketFragment injectable through dagger.android, pairing a
 * NewsBasketFragmentSubcomponent with a map entry that maps NewsBasketFragment.class to the
 * subcomponent's Builder.
 */
package com.elbevio.indyarabia.di;

import com.elbevio.indyarabia.view.fragments.NewsBasketFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeNewsBasketFragmentModule.NewsBasketFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeNewsBasketFragmentModule {
  private FragmentModule_ContributeNewsBasketFragmentModule() {}

  /**
   * A subclass of NewsBasketFragment would not match this key, since the class key must equal the
   * injected object's exact class.
   */
  @Binds
  @IntoMap
  @ClassKey(NewsBasketFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewsBasketFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface NewsBasketFragmentSubcomponent extends AndroidInjector<NewsBasketFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NewsBasketFragment> {
    }
  }
}
