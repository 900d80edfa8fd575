/*
 * Builds the Dagger component, injects the Application, then registers lifecycle callbacks so
 * activities and fragments are injected as they are created, without calling the injector
 * themselves. Activity injection runs from onActivityCreated, which the framework dispatches
 * during the activity's super.onCreate. Fragment callbacks are registered recursively, so child
 * fragments nested inside other fragments are covered too.
 */
package com.elbevio.indyarabia.di

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.elbevio.indyarabia.IndyArabia

import dagger.android.AndroidInjection
import dagger.android.support.AndroidSupportInjection
import dagger.android.support.HasSupportFragmentInjector

object AppInjector {

    fun init(app: IndyArabia) {
        // Injecting app first fills its dispatchingAndroidInjector, which AndroidInjection.inject
        // needs before any activity can be injected.
        DaggerApplicationComponent.builder().application(app)
            .build().inject(app)

        app
            .registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    handleActivity(activity)
                }

                override fun onActivityPaused(activity: Activity) {
                }

                override fun onActivityResumed(activity: Activity) {
                }

                override fun onActivityStarted(activity: Activity) {
                }

                override fun onActivityDestroyed(activity: Activity) {
                }

                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {
                }

                override fun onActivityStopped(activity: Activity) {
                }
            })
    }

    private fun handleActivity(activity: Activity) {
        // Only activities that implement HasSupportFragmentInjector get member injection. Other
        // FragmentActivity instances still get the fragment callbacks below.
        if (activity is HasSupportFragmentInjector) {
            AndroidInjection.inject(activity)
        }
        if (activity is FragmentActivity) {
            activity.supportFragmentManager
                .registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                    // Runs after the fragment's own onCreate, so an Injectable fragment sees its
                    // injected fields only in later callbacks such as onCreateView.
                    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                        if (f is Injectable) {
                            AndroidSupportInjection.inject(f)
                        }
                    }
                }, true)
        }

    }
}
