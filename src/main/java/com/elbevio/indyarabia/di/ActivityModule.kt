/*
 * Declares the activities Dagger can inject. Each return type gets a generated subcomponent, which
 * AppInjector reaches through AndroidInjection.inject.
 */
package com.elbevio.indyarabia.di

import com.elbevio.indyarabia.view.MainActivity
import com.elbevio.indyarabia.view.TutorialActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ActivityModule {

    @ContributesAndroidInjector
    abstract fun contributeMainActivity(): MainActivity


    @ContributesAndroidInjector
    abstract fun contributeTutorialActivity(): TutorialActivity

}
