package com.elbevio.indyarabia.di;

import com.elbevio.indyarabia.view.fragments.TitleSettingsFragment;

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
@Module(subcomponents = FragmentModule_ContributeTitleFragmentModule.TitleSettingsFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeTitleFragmentModule {
    /**
     * Private so the module is never constructed; Dagger uses only its annotations and abstract
     * methods.
     */
    private FragmentModule_ContributeTitleFragmentModule() {}

    /**
     * Maps TitleSettingsFragment to its builder; a second entry for the same class key fails the
     * Dagger build.
     */
    @Binds
    @IntoMap
    @ClassKey(TitleSettingsFragment.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(TitleSettingsFragmentSubcomponent.Builder builder);

    /**
     * Subcomponent that injects one TitleSettingsFragment with the parent graph's bindings.
     */
    @Subcomponent
    public interface TitleSettingsFragmentSubcomponent extends AndroidInjector<TitleSettingsFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<TitleSettingsFragment> {}
    }
}
