package com.elbevio.indyarabia.di;

import com.elbevio.indyarabia.view.fragments.SearchResultFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * @Module informs Dagger that this class is a Dagger Module
 * We also need to tell the Module which Sub components it should
 * delegate to so we use the subcomponents property to pass it
 */

@Module(subcomponents = FragmentModule_ContributeSearchResultFragmentModule.SearchResultFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeSearchResultFragmentModule {
    /**
     * Private constructor keeps this module from being instantiated; Dagger only reads its
     * abstract bindings.
     */
    private FragmentModule_ContributeSearchResultFragmentModule() {}

    /**
     * We communicate to Dagger how to create instances of this Sub component using the @Binds and @IntoMap
     * The @ClassKey annotation helps store different types of fragments as keys
     */

    @Binds
    @IntoMap
    @ClassKey(SearchResultFragment.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(SearchResultFragmentSubcomponent.Builder builder);

    /**
     * Child component scoped to one SearchResultFragment; it inherits the parent graph's bindings
     * when built.
     */
    @Subcomponent
    public interface SearchResultFragmentSubcomponent extends AndroidInjector<SearchResultFragment> {
        /**
         * Dagger generates this builder; the seed instance passed to it is the fragment being
         * injected.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SearchResultFragment> {}
    }
}
