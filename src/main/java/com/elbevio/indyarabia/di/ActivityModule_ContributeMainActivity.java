/*
 * Lets MainActivity instances be injected through their own subcomponent by binding its builder as
 * an injector factory in a map keyed by MainActivity.class. A dispatching injector can then find
 * the builder from an activity's class.
 */
package com.elbevio.indyarabia.di;

import com.elbevio.indyarabia.view.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeMainActivity.MainActivitySubcomponent.class)
public abstract class ActivityModule_ContributeMainActivity {
  /**
   * The private constructor means the module is used only for its abstract binding.
   */
  private ActivityModule_ContributeMainActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivitySubcomponent.Builder builder);

  @Subcomponent
  public static interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
  }
}
