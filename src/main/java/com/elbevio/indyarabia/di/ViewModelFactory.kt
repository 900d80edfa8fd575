package com.elbevio.indyarabia.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

/**
 * A creator of ViewModels that uses Dagger's multibindings.
 */
@Singleton
class ViewModelFactory @Inject
/**
 * Creates a 'ViewModelFactory' that has been injected with the map of ViewModels.
 *
 * @param creators a map of ViewModels to be created
 */
constructor(private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The exact class is tried first. After that comes the first bound key assignable to
        // modelClass, so asking for a supertype returns a subclass, and map order decides if
        // several match. A class with no match throws IllegalArgumentException.
        val creator: Provider<ViewModel> = creators[modelClass]
            ?: creators.entries
                .firstOrNull { modelClass.isAssignableFrom(it.key) }
                ?.value ?: throw IllegalArgumentException("unknown model class $modelClass")
        // Any exception from the provider is rethrown wrapped in RuntimeException.
        try {
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }

    }
}
