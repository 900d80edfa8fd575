/*
 * Lets TutorialActivity instances be injected through a dedicated subcomponent by binding its
 * builder as an injector factory in a map keyed by TutorialActivity.class. A dispatching injector
 * resolves the builder from the activity's runtime class.
 */
package com.elbevio.indyarabia.di;

import com.elbevio.indyarabia.view.TutorialActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeTutorialActivity.TutorialActivitySubcomponent.class)
public abstract class ActivityModule_ContributeTutorialActivity {
  /**
   * The private constructor means the module is used only for its abstract binding.
   */
  private ActivityModule_ContributeTutorialActivity() {}

  @Binds
  @IntoMap
  @ClassKey(TutorialActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TutorialActivitySubcomponent.Builder builder);

  @Subcomponent
  public static interface TutorialActivitySubcomponent extends AndroidInjector<TutorialActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TutorialActivity> {}
  }
}
