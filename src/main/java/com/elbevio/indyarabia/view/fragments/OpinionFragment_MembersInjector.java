/*
 * Injects an OpinionFragment with four values: the child fragment injector, set through the
 * DaggerFragment base, then its viewModelFactory, getOpinions and newsDao fields, in the order
 * injectMembers lists them. Every provider is kept from construction and read again on each
 * injectMembers call. Each static inject method can also set its one field on its own.
 */
package com.elbevio.indyarabia.view.fragments;

import androidx.fragment.app.Fragment;

import com.elbevio.indyarabia.di.ViewModelFactory;
import com.elbevio.indyarabia.models.local.DaoAccess;
import com.elbevio.indyarabia.models.networking.apis.GetOpinions;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Fills the @Inject fields of a OpinionFragment after the child fragment injector is set.
 */
public final class OpinionFragment_MembersInjector implements MembersInjector<OpinionFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Source of the GetOpinions object placed in the fragment's getOpinions field.
   */
  private final Provider<GetOpinions> getOpinionsProvider;

  private final Provider<DaoAccess> newsDaoProvider;

  public OpinionFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<GetOpinions> getOpinionsProvider,
      Provider<DaoAccess> newsDaoProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.getOpinionsProvider = getOpinionsProvider;
    this.newsDaoProvider = newsDaoProvider;
  }

  /**
   * Forwards the four providers unchanged; none of them is called until injectMembers runs.
   */
  public static MembersInjector<OpinionFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<GetOpinions> getOpinionsProvider,
      Provider<DaoAccess> newsDaoProvider) {
    return new OpinionFragment_MembersInjector(
        childFragmentInjectorProvider, viewModelFactoryProvider, getOpinionsProvider, newsDaoProvider);
  }

  @Override
  public void injectMembers(OpinionFragment instance) {
    // Fields are assigned one at a time, so if a provider's get throws, the fields after it keep
    // their old values.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectGetOpinions(instance, getOpinionsProvider.get());
    injectNewsDao(instance, newsDaoProvider.get());
  }

  public static void injectViewModelFactory(OpinionFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Static, so the field can be set without an injector; the value is stored as passed, with no
   * null check.
   */
  public static void injectGetOpinions(OpinionFragment instance, GetOpinions getOpinions) {
    instance.getOpinions = getOpinions;
  }

  /**
   * Same direct write for newsDao; a null argument is stored as null.
   */
  public static void injectNewsDao(OpinionFragment instance, DaoAccess newsDao) {
    instance.newsDao = newsDao;
  }
}
