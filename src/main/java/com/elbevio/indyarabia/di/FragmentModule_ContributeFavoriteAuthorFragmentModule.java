/*
 * Hooks FavoriteAuthorsFragment into dagger.android injection by declaring
 * FavoriteAuthorsFragmentSubcomponent on this module and mapping FavoriteAuthorsFragment.class to
 * that subcomponent's Builder.
 */
package com.elbevio.indyarabia.di;

import com.elbevio.indyarabia.view.fragments.FavoriteAuthorsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeFavoriteAuthorFragmentModule.FavoriteAuthorsFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeFavoriteAuthorFragmentModule {
  private FragmentModule_ContributeFavoriteAuthorFragmentModule() {}

  @Binds
  @IntoMap
  @ClassKey(FavoriteAuthorsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FavoriteAuthorsFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface FavoriteAuthorsFragmentSubcomponent extends AndroidInjector<FavoriteAuthorsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FavoriteAuthorsFragment> {
    }
  }
}
