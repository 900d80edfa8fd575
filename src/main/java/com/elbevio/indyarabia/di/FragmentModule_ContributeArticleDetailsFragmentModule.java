/*
 * Wires ArticleDetailsFragment into dagger.android injection: the module names
 * ArticleDetailsFragmentSubcomponent as its child, and the abstract binding below files that
 * subcomponent's Builder under ArticleDetailsFragment.class in the map of injector factories.
 */
package com.elbevio.indyarabia.di;

import com.elbevio.indyarabia.view.fragments.ArticleDetailsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeArticleDetailsFragmentModule.ArticleDetailsFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeArticleDetailsFragmentModule {
  /**
   * The private constructor means no code outside this class can subclass or instantiate the
   * module.
   */
  private FragmentModule_ContributeArticleDetailsFragmentModule() {}

  @Binds
  @IntoMap
  @ClassKey(ArticleDetailsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ArticleDetailsFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface ArticleDetailsFragmentSubcomponent extends AndroidInjector<ArticleDetailsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ArticleDetailsFragment> {
    }
  }
}
