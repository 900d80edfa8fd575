/*
 * Completes an ArchiveFragment's dependencies in one pass. The four Providers are held from
 * construction, and injectMembers calls get on each and assigns the results to the fragment's
 * fields: the child fragment injector through DaggerFragment_MembersInjector, then the view model
 * factory, the archive API object and the DAO. The static inject methods are plain field writes
 * that can be used alone when only one field must be set. They do no null checks, so a provider
 * returning null leaves that field null.
 */
package com.elbevio.indyarabia.view.fragments;

import androidx.fragment.app.Fragment;

import com.elbevio.indyarabia.di.ViewModelFactory;
import com.elbevio.indyarabia.models.local.DaoAccess;
import com.elbevio.indyarabia.models.networking.apis.GetArchive;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Fills the @Inject fields of a ArchiveFragment after the child fragment injector is set.
 */
public final class ArchiveFragment_MembersInjector implements MembersInjector<ArchiveFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<GetArchive> getArchiveProvider;

  /**
   * Named newsDao although its type is DaoAccess; the same name is used for the fragment field
   * that injectNewsDao writes.
   */
  private final Provider<DaoAccess> newsDaoProvider;

  public ArchiveFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<GetArchive> getArchiveProvider,
      Provider<DaoAccess> newsDaoProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.getArchiveProvider = getArchiveProvider;
    this.newsDaoProvider = newsDaoProvider;
  }

  public static MembersInjector<ArchiveFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<GetArchive> getArchiveProvider,
      Provider<DaoAccess> newsDaoProvider) {
    return new ArchiveFragment_MembersInjector(
        childFragmentInjectorProvider, viewModelFactoryProvider, getArchiveProvider, newsDaoProvider);
  }

  @Override
  public void injectMembers(ArchiveFragment instance) {
    // Each get runs here at injection time, not at construction, so the providers are resolved
    // separately for every fragment instance passed in.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectGetArchive(instance, getArchiveProvider.get());
    injectNewsDao(instance, newsDaoProvider.get());
  }

  public static void injectViewModelFactory(ArchiveFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectGetArchive(ArchiveFragment instance, GetArchive getArchive) {
    instance.getArchive = getArchive;
  }

  public static void injectNewsDao(ArchiveFragment instance, DaoAccess newsDao) {
    instance.newsDao = newsDao;
  }
}
