/*
 * Supplies Dagger bindings for creating view models: ViewModelFactory is exposed under the
 * ViewModelProvider.Factory type, and each listed view model is added to a map multibinding under
 * its class as the ViewModelKey. A view model with no entry here is not contributed to that map by
 * this module.
 */
package com.elbevio.indyarabia.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elbevio.indyarabia.viewmodel.ArchiveViewModel
import com.elbevio.indyarabia.viewmodel.AuthorViewModel
import com.elbevio.indyarabia.viewmodel.MainListingViewModel
import com.elbevio.indyarabia.viewmodel.NodeViewModel
import com.elbevio.indyarabia.viewmodel.SectionViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelModule {

    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    /**
     * Two entries with the same ViewModelKey class would fail Dagger's graph validation as a
     * duplicate map key.
     */
    @IntoMap
    @ViewModelKey(MainListingViewModel::class)
    @Binds
    abstract fun bindMainListingViewModel(viewModel: MainListingViewModel): ViewModel

    @IntoMap
    @ViewModelKey(SectionViewModel::class)
    @Binds
    abstract fun bindSectionsViewModel(viewModel: SectionViewModel): ViewModel

    @IntoMap
    @ViewModelKey(ArchiveViewModel::class)
    @Binds
    abstract fun bindArchiveViewModel(viewModel: ArchiveViewModel): ViewModel

    @IntoMap
    @ViewModelKey(AuthorViewModel::class)
    @Binds
    abstract fun bindAuthorViewModel(viewModel: AuthorViewModel): ViewModel

    @IntoMap
    @ViewModelKey(NodeViewModel::class)
    @Binds
    abstract fun bindNodeViewModel(viewModel: NodeViewModel): ViewModel
}
