/*
 * Supplies a GameFragment with its child fragment injector, a ViewModelFactory and a GetGames
 * object. injectMembers resolves the three stored Providers in that order and writes each result
 * into the fragment. The first goes through DaggerFragment_MembersInjector and the other two
 * through this class's static setters. No DaoAccess is set for this fragment.
 */
package com.elbevio.indyarabia.view.fragments;

import androidx.fragment.app.Fragment;

import com.elbevio.indyarabia.di.ViewModelFactory;
import com.elbevio.indyarabia.models.networking.apis.GetGames;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Fills the @Inject fields of a GameFragment after the child fragment injector is set.
 */
public final class GameFragment_MembersInjector implements MembersInjector<GameFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<GetGames> getGamesProvider;

  public GameFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<GetGames> getGamesProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.getGamesProvider = getGamesProvider;
  }

  public static MembersInjector<GameFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<GetGames> getGamesProvider) {
    return new GameFragment_MembersInjector(
        childFragmentInjectorProvider, viewModelFactoryProvider, getGamesProvider);
  }

  @Override
  public void injectMembers(GameFragment instance) {
    // Providers are queried at injection time, once each per call; a second call on the same
    // fragment replaces all three fields.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectGetGames(instance, getGamesProvider.get());
  }

  public static void injectViewModelFactory(GameFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Direct assignment of the games API object; null is stored as given.
   */
  public static void injectGetGames(GameFragment instance, GetGames getGames) {
    instance.getGames = getGames;
  }
}
