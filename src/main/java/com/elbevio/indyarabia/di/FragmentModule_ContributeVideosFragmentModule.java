package com.elbevio.indyarabia.di;

import com.elbevio.indyarabia.view.fragments.VideosFragment;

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

@Module(subcomponents = FragmentModule_ContributeVideosFragmentModule.VideosFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeVideosFragmentModule {
    /**
     * Private so the module is never constructed; Dagger uses only its annotations and abstract
     * methods.
     */
    private FragmentModule_ContributeVideosFragmentModule() {}

    /**
     * We communicate to Dagger how to create instances of this Sub component using the @Binds and @IntoMap
     * The @ClassKey annotation helps store different types of fragments as keys
     */

    @Binds
    @IntoMap
    @ClassKey(VideosFragment.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(VideosFragmentSubcomponent.Builder builder);

    /**
     * Subcomponent that injects one VideosFragment, built fresh through the builder below.
     */
    @Subcomponent
    public interface VideosFragmentSubcomponent extends AndroidInjector<VideosFragment> {
        /**
         * The builder is what the map entry above points to, so its type must stay Builder.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<VideosFragment> {}
    }
}
