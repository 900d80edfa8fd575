/*
 * Marks a providing method so Dagger files its ViewModel under the given class in the map
 * ViewModelFactory receives. The KClass is unwrapped to a Java Class to serve as the map key.
 */
package com.elbevio.indyarabia.di

import androidx.lifecycle.ViewModel

import dagger.MapKey

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.reflect.KClass

/**
 * Used as a key for ViewModelFactory's multibindings for ViewModels.
 */
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER
)
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
@MapKey
@MustBeDocumented
annotation class ViewModelKey(val value: KClass<out ViewModel>)
