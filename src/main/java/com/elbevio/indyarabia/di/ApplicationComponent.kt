package com.elbevio.indyarabia.di

import android.app.Application

import com.elbevio.indyarabia.IndyArabia

import dagger.BindsInstance
import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

/**
 * Root graph of the app. DaggerApplicationComponent implements it; ApplicationModule pulls in
 * ViewModelModule, and the Application is bound through the builder.
 */
@Singleton
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        ApplicationModule::class,
        ActivityModule::class,
        FragmentModule::class
    ]
)
interface ApplicationComponent {

    /**
     * application() has to be called before build(), since the Application binding comes only from
     * this builder.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: Application): Builder

        fun build(): ApplicationComponent
    }

    fun inject(indyArabia: IndyArabia)
}
