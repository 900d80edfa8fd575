package com.elbevio.indyarabia.di;

import com.elbevio.indyarabia.view.fragments.tutorial.TutorialNewsTypesFragment;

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
@Module(subcomponents = FragmentModule_ContributeTutorailNewsTypessFragmentModule.TutorialNewsTypesFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeTutorailNewsTypessFragmentModule {
    /**
     * Private so the module is never constructed; Dagger uses only its annotations and abstract
     * methods.
     */
    private FragmentModule_ContributeTutorailNewsTypessFragmentModule() {}

    /**
     * We communicate to Dagger how to create instances of this Sub component using the @Binds and @IntoMap
     * The @ClassKey annotation helps store different types of fragments as keys
     */

    @Binds
    @IntoMap
    @ClassKey(TutorialNewsTypesFragment.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(TutorialNewsTypesFragmentSubcomponent.Builder builder);

    /**
     * Subcomponent that injects one TutorialNewsTypesFragment; the class key above must match this
     * type argument.
     */
    @Subcomponent
    public interface TutorialNewsTypesFragmentSubcomponent extends AndroidInjector<TutorialNewsTypesFragment> {
        /**
         * Builder referenced by the map binding; renaming it means changing the parameter type
         * above too.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<TutorialNewsTypesFragment> {}
    }
}
