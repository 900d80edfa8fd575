package com.elbevio.indyarabia.di;

import com.elbevio.indyarabia.view.fragments.SettingsFragment;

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
@Module(subcomponents = FragmentModule_ContributeSettingsFragmentModule.SettingsFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeSettingsFragmentModule {
    /**
     * Private so the module is never constructed; Dagger uses only its annotations and abstract
     * methods.
     */
    private FragmentModule_ContributeSettingsFragmentModule() {}

    /**
     * We communicate to Dagger how to create instances of this Sub component using the @Binds and @IntoMap
     * The @ClassKey annotation helps store different types of fragments as keys
     */

    @Binds
    @IntoMap
    @ClassKey(SettingsFragment.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(SettingsFragmentSubcomponent.Builder builder);

    /**
     * Subcomponent that injects a single SettingsFragment, built fresh through the builder below.
     */
    @Subcomponent
    public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
        /**
         * The builder is what the map entry above points to, so its type must stay Builder.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SettingsFragment> {}
    }
}
