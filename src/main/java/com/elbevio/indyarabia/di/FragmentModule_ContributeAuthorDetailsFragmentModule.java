/*
 * Makes AuthorDetailsFragment injectable through dagger.android by declaring
 * AuthorDetailsFragmentSubcomponent and binding its Builder, as an AndroidInjector.Factory, into
 * the map keyed by fragment class.
 */
package com.elbevio.indyarabia.di;

import com.elbevio.indyarabia.view.fragments.AuthorDetailsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeAuthorDetailsFragmentModule.AuthorDetailsFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeAuthorDetailsFragmentModule {
  private FragmentModule_ContributeAuthorDetailsFragmentModule() {}

  @Binds
  @IntoMap
  @ClassKey(AuthorDetailsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AuthorDetailsFragmentSubcomponent.Builder builder);

  /**
   * Each injection builds one of these subcomponents, seeded with the fragment instance being
   * injected.
   */
  @Subcomponent
  public interface AuthorDetailsFragmentSubcomponent extends AndroidInjector<AuthorDetailsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AuthorDetailsFragment> {
    }
  }
}
