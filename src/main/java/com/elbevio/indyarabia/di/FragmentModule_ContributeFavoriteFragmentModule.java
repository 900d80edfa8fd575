/*
 * Declares the injection path for FavoriteArticlesFragment: FavoriteArticlesFragmentSubcomponent
 * is registered as a child, and its Builder is bound as the AndroidInjector.Factory stored under
 * FavoriteArticlesFragment.class.
 */
package com.elbevio.indyarabia.di;

import com.elbevio.indyarabia.view.fragments.FavoriteArticlesFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeFavoriteFragmentModule.FavoriteArticlesFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeFavoriteFragmentModule {
  private FragmentModule_ContributeFavoriteFragmentModule() {}

  @Binds
  @IntoMap
  @ClassKey(FavoriteArticlesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FavoriteArticlesFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface FavoriteArticlesFragmentSubcomponent extends AndroidInjector<FavoriteArticlesFragment> {
    /**
     * Abstract so Dagger can implement it; the seeding and build steps come from
     * AndroidInjector.Builder.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FavoriteArticlesFragment> {
    }
  }
}
