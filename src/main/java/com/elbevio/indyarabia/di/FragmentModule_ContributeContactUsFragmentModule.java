/*
 * Registers ContactUsFragment with dagger.android: a subcomponent is declared for it, and its
 * Builder is bound into the class-keyed map of AndroidInjector factories.
 */
package com.elbevio.indyarabia.di;

import com.elbevio.indyarabia.view.fragments.ContactUsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeContactUsFragmentModule.ContactUsFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeContactUsFragmentModule {
  private FragmentModule_ContributeContactUsFragmentModule() {}

  /**
   * The ClassKey must match the fragment's exact class for the injector's lookup to find this
   * factory.
   */
  @Binds
  @IntoMap
  @ClassKey(ContactUsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ContactUsFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface ContactUsFragmentSubcomponent extends AndroidInjector<ContactUsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ContactUsFragment> {
    }
  }
}
