/*
 * Wires the app's object graph through providers held in fields, then hands injection to Android
 * activities and fragments. initialize creates the pieces in dependency order: one Retrofit
 * instance and the API services derived from it, a Context taken from the Application, the
 * database opened from that Context and its DAO, and the repositories that pair an API with the
 * DAO. It also creates five view model providers, collects them in a class-keyed map, and builds
 * one ViewModelFactory over that map. The application object is injected first and receives a
 * dispatching injector. That injector's 31-entry map links each activity or fragment class to a
 * provider of a fresh subcomponent builder. Each subcomponent then fills its seeded instance from
 * the singletons held in this outer component's fields.
 */
package com.elbevio.indyarabia.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.elbevio.indyarabia.IndyArabia;
import com.elbevio.indyarabia.IndyArabia_MembersInjector;
import com.elbevio.indyarabia.models.local.DaoAccess;
import com.elbevio.indyarabia.models.local.IndyArabiaDatabase;
import com.elbevio.indyarabia.models.networking.apis.GetArchive;
import com.elbevio.indyarabia.models.networking.apis.GetArticleDetails;
import com.elbevio.indyarabia.models.networking.apis.GetArticles;
import com.elbevio.indyarabia.models.networking.apis.GetAuthorDetails;
import com.elbevio.indyarabia.models.networking.apis.GetGames;
import com.elbevio.indyarabia.models.networking.apis.GetHomeData;
import com.elbevio.indyarabia.models.networking.apis.GetHoroscope;
import com.elbevio.indyarabia.models.networking.apis.GetMenuSections;
import com.elbevio.indyarabia.models.networking.apis.GetOpinions;
import com.elbevio.indyarabia.models.networking.apis.GetSearchResult;
import com.elbevio.indyarabia.models.networking.apis.GetVideos;
import com.elbevio.indyarabia.models.repositories.AuthorRepository;
import com.elbevio.indyarabia.models.repositories.AuthorRepository_Factory;
import com.elbevio.indyarabia.models.repositories.MenuSectionsRepository;
import com.elbevio.indyarabia.models.repositories.MenuSectionsRepository_Factory;
import com.elbevio.indyarabia.models.repositories.NewsBasketRepository;
import com.elbevio.indyarabia.models.repositories.NewsBasketRepository_Factory;
import com.elbevio.indyarabia.models.repositories.NodeRepository;
import com.elbevio.indyarabia.models.repositories.NodeRepository_Factory;
import com.elbevio.indyarabia.models.repositories.SectionListingRepository;
import com.elbevio.indyarabia.models.repositories.SectionListingRepository_Factory;
import com.elbevio.indyarabia.view.MainActivity;
import com.elbevio.indyarabia.view.MainActivity_MembersInjector;
import com.elbevio.indyarabia.view.TutorialActivity;
import com.elbevio.indyarabia.view.TutorialActivity_MembersInjector;
import com.elbevio.indyarabia.view.fragments.ArchiveFragment;
import com.elbevio.indyarabia.view.fragments.ArchiveFragment_MembersInjector;
import com.elbevio.indyarabia.view.fragments.ArticleDetailsFragment;
import com.elbevio.indyarabia.view.fragments.ArticleDetailsFragment_MembersInjector;
import com.elbevio.indyarabia.view.fragments.AuthorDetailsFragment;
import com.elbevio.indyarabia.view.fragments.AuthorDetailsFragment_MembersInjector;
import com.elbevio.indyarabia.view.fragments.ContactUsFragment;
import com.elbevio.indyarabia.view.fragments.ContactUsFragment_MembersInjector;
import com.elbevio.indyarabia.view.fragments.DataFragment;
import com.elbevio.indyarabia.view.fragments.DataFragment_MembersInjector;
import com.elbevio.indyarabia.view.fragments.FavoriteArticlesFragment;
import com.elbevio.indyarabia.view.fragments.FavoriteArticlesFragment_MembersInjector;
import com.elbevio.indyarabia.view.fragments.FavoriteAuthorsFragment;
import com.elbevio.indyarabia.view.fragments.FavoriteAuthorsFragment_MembersInjector;
import com.elbevio.indyarabia.view.fragments.GameFragment;
import com.elbevio.indyarabia.view.fragments.GameFragment_MembersInjector;
import com.elbevio.indyarabia.view.fragments.HomeFragment;
import com.elbevio.indyarabia.view.fragments.HomeFragment_MembersInjector;
import com.elbevio.indyarabia.view.fragments.HomeViewFragment;
import com.elbevio.indyarabia.view.fragments.HomeViewFragment_MembersInjector;
import com.elbevio.indyarabia.view.fragments.HoroscopeDetailsFragment;
import com.elbevio.indyarabia.view.fragments.HoroscopeDetailsFragment_MembersInjector;
import com.elbevio.indyarabia.view.fragments.HoroscopeFragment;
import com.elbevio.indyarabia.view.fragments.HoroscopeFragment_MembersInjector;
import com.elbevio.indyarabia.view.fragments.IReportFragment;
import com.elbevio.indyarabia.view.fragments.IReportFragment_MembersInjector;
import com.elbevio.indyarabia.view.fragments.MainListingFragment;
import com.elbevio.indyarabia.view.fragments.MainListingFragment_MembersInjector;
import com.elbevio.indyarabia.view.fragments.NewsBasketFragment;
import com.elbevio.indyarabia.view.fragments.NewsBasketFragment_MembersInjector;
import com.elbevio.indyarabia.view.fragments.OpinionFragment;
import com.elbevio.indyarabia.view.fragments.OpinionFragment_MembersInjector;
import com.elbevio.indyarabia.view.fragments.ProfileFragment;
import com.elbevio.indyarabia.view.fragments.ProfileFragment_MembersInjector;
import com.elbevio.indyarabia.view.fragments.ReportBugFragment;
import com.elbevio.indyarabia.view.fragments.ReportBugFragment_MembersInjector;
import com.elbevio.indyarabia.view.fragments.SearchFragment;
import com.elbevio.indyarabia.view.fragments.SearchFragment_MembersInjector;
import com.elbevio.indyarabia.view.fragments.SearchResultFragment;
import com.elbevio.indyarabia.view.fragments.SearchResultFragment_MembersInjector;
import com.elbevio.indyarabia.view.fragments.SectionFragment;
import com.elbevio.indyarabia.view.fragments.SectionFragment_MembersInjector;
import com.elbevio.indyarabia.view.fragments.SettingsFragment;
import com.elbevio.indyarabia.view.fragments.SettingsFragment_MembersInjector;
import com.elbevio.indyarabia.view.fragments.TitleSettingsFragment;
import com.elbevio.indyarabia.view.fragments.TitleSettingsFragment_MembersInjector;
import com.elbevio.indyarabia.view.fragments.VideoDetailsFragment;
import com.elbevio.indyarabia.view.fragments.VideoDetailsFragment_MembersInjector;
import com.elbevio.indyarabia.view.fragments.VideosFragment;
import com.elbevio.indyarabia.view.fragments.VideosFragment_MembersInjector;
import com.elbevio.indyarabia.view.fragments.WeatherDetailsFragment;
import com.elbevio.indyarabia.view.fragments.WeatherDetailsFragment_MembersInjector;
import com.elbevio.indyarabia.view.fragments.WebArticleDetailsFragment;
import com.elbevio.indyarabia.view.fragments.WebArticleDetailsFragment_MembersInjector;
import com.elbevio.indyarabia.view.fragments.tutorial.TutorialNewsTypesFragment;
import com.elbevio.indyarabia.view.fragments.tutorial.TutorialNewsTypesFragment_MembersInjector;
import com.elbevio.indyarabia.view.fragments.tutorial.TutorialTextSizeFragment;
import com.elbevio.indyarabia.view.fragments.tutorial.TutorialTextSizeFragment_MembersInjector;
import com.elbevio.indyarabia.viewmodel.ArchiveViewModel;
import com.elbevio.indyarabia.viewmodel.ArchiveViewModel_Factory;
import com.elbevio.indyarabia.viewmodel.AuthorViewModel;
import com.elbevio.indyarabia.viewmodel.AuthorViewModel_Factory;
import com.elbevio.indyarabia.viewmodel.MainListingViewModel;
import com.elbevio.indyarabia.viewmodel.MainListingViewModel_Factory;
import com.elbevio.indyarabia.viewmodel.NodeViewModel;
import com.elbevio.indyarabia.viewmodel.NodeViewModel_Factory;
import com.elbevio.indyarabia.viewmodel.SectionViewModel;
import com.elbevio.indyarabia.viewmodel.SectionViewModel_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Wraps the Application given to the builder. It is assigned inside the providesContextProvider
   * statement in initialize and later passed to SectionViewModel_Factory, so that statement must
   * run before the section view model line.
   */
  private Provider<Application> applicationProvider;

  /**
   * One DAO per component, wrapped in DoubleCheck. Its first get() pulls provideDbProvider, which
   * in turn pulls providesContextProvider. The same DAO goes to every repository and to every
   * fragment that takes a news DAO.
   */
  private Provider<DaoAccess> provideDaoProvider;

  /**
   * Database opened lazily from the provided Context, at most once per component. Only
   * provideDaoProvider reads it.
   */
  private Provider<IndyArabiaDatabase> provideDbProvider;

  /**
   * One factory per component, built over the view model map. MainActivity and the fragment
   * subcomponents that take a factory all receive this same instance, while the view models
   * themselves come from the unscoped providers in the map.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Articles API singleton derived from the shared Retrofit. It feeds both
   * SectionListingRepository and SectionFragment, which therefore hold the same instance.
   */
  private Provider<GetArticles> provideRetrofitArticlesProvider;

  /**
   * Repository singleton pairing the articles API with the DAO. Its only consumer here is the main
   * listing view model provider.
   */
  private Provider<SectionListingRepository> sectionListingRepositoryProvider;

  /**
   * Unscoped, so each get() constructs a new MainListingViewModel around the shared listing
   * repository.
   */
  private Provider<MainListingViewModel> mainListingViewModelProvider;

  /**
   * Repository singleton pairing the author details API with the shared DAO.
   */
  private Provider<AuthorRepository> authorRepositoryProvider;

  /**
   * Unscoped: each get() yields a new AuthorViewModel, while the repository behind it stays
   * shared.
   */
  private Provider<AuthorViewModel> authorViewModelProvider;

  /**
   * Root of all network services. Every provideRetrofit* API provider below is created from this
   * one, so all services share one Retrofit instance per component.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Archive API singleton. ArchiveViewModel_Factory and ArchiveFragment both read this provider,
   * so the view models and the fragment get the same service object.
   */
  private Provider<GetArchive> provideRetrofitArchiveDataProvider;

  /**
   * Unscoped provider that constructs ArchiveViewModel directly from the archive API, with no
   * repository in between.
   */
  private Provider<ArchiveViewModel> archiveViewModelProvider;

  /**
   * Map from view model class to its provider, with five entries. ViewModelFactory receives this
   * map, so a new view model needs a provider field, a put in initialize, and ideally a matching
   * size hint.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Menu sections API singleton. It is the only service assigned before the context and database
   * providers, and it is read by MenuSectionsRepository.
   */
  private Provider<GetMenuSections> provideRetrofitSectionsProvider;

  /**
   * Repository singleton combining the sections API with the DAO. It is used by SectionViewModel.
   */
  private Provider<MenuSectionsRepository> menuSectionsRepositoryProvider;

  /**
   * Repository singleton that takes only the DAO, with no network service. It is used by
   * SectionViewModel.
   */
  private Provider<NewsBasketRepository> newsBasketRepositoryProvider;

  /**
   * Unscoped provider that builds a new SectionViewModel on each get() from two shared
   * repositories and the Application.
   */
  private Provider<SectionViewModel> sectionViewModelProvider;

  /**
   * Article details API singleton. Its only consumer here is NodeRepository.
   */
  private Provider<GetArticleDetails> provideRetrofitArticleDetailsProvider;

  /**
   * Repository singleton pairing the article details API with the DAO.
   */
  private Provider<NodeRepository> nodeRepositoryProvider;

  /**
   * Unscoped: each get() gives a new NodeViewModel over the shared node repository.
   */
  private Provider<NodeViewModel> nodeViewModelProvider;

  /**
   * Author details API singleton, read only by AuthorRepository.
   */
  private Provider<GetAuthorDetails> provideRetrofitAuthorDetailsDataProvider;

  /**
   * Context derived from the Application. Its only reader here is the database provider.
   */
  private Provider<Context> providesContextProvider;

  /**
   * Builder providers for the two activity subcomponents. Each get() returns a new builder, so no
   * seed or state carries over from one injection to the next.
   */
  private Provider<ActivityModule_ContributeMainActivity.MainActivitySubcomponent.Builder>
      mainActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_ContributeTutorialActivity.TutorialActivitySubcomponent.Builder>
      tutorialActivitySubcomponentBuilderProvider;

  /**
   * The first of 29 fragment builder providers. Each is keyed by its fragment class in
   * getMapOfClassOfAndProviderOfFactoryOf, and a fragment class absent from that map cannot be
   * injected through the dispatcher.
   */
  private Provider<FragmentModule_ContributeSectionFragmentModule.SectionFragmentSubcomponent.Builder>
      sectionFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_ContributeArticleDetailsFragmentModule
          .ArticleDetailsFragmentSubcomponent.Builder>
      articleDetailsFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_ContributeHomeFragmentModule.HomeFragmentSubcomponent.Builder>
      homeFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_ContributeHomeViewFragmentModule.HomeViewFragmentSubcomponent
          .Builder>
      homeViewFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_ContributeNewsBasketFragmentModule.NewsBasketFragmentSubcomponent
          .Builder>
      newsBasketFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_ContributeMainListingFragmentModule
          .MainListingFragmentSubcomponent.Builder>
      mainListingFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_ContributeSettingsFragmentModule.SettingsFragmentSubcomponent
          .Builder>
      settingsFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_ContributeVideosFragmentModule.VideosFragmentSubcomponent.Builder>
      videosFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_ContributeFavoriteFragmentModule
          .FavoriteArticlesFragmentSubcomponent.Builder>
      favoriteArticlesFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_ContributeDataFragmentModule.DataFragmentSubcomponent.Builder>
      dataFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_ContributeGameFragmentModule.GameFragmentSubcomponent.Builder>
      gameFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_ContributeOpinionFragmentModule.OpinionFragmentSubcomponent
          .Builder>
      opinionFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_ContributeVideoDetailsFragmentModule
          .VideoDetailsFragmentSubcomponent.Builder>
      videoDetailsFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_ContributeSearchFragmentModule.SearchFragmentSubcomponent.Builder>
      searchFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_ContributeSearchResultFragmentModule
          .SearchResultFragmentSubcomponent.Builder>
      searchResultFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_ContributeAuthorDetailsFragmentModule
          .AuthorDetailsFragmentSubcomponent.Builder>
      authorDetailsFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_ContributeFavoriteAuthorFragmentModule
          .FavoriteAuthorsFragmentSubcomponent.Builder>
      favoriteAuthorsFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_ContributeProfileFragmentModule.ProfileFragmentSubcomponent
          .Builder>
      profileFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_ContributeArchiveFragmentModule.ArchiveFragmentSubcomponent
          .Builder>
      archiveFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_ContributeContactUsFragmentModule.ContactUsFragmentSubcomponent
          .Builder>
      contactUsFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_ContributeReportBugFragmentModule.ReportBugFragmentSubcomponent
          .Builder>
      reportBugFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_ContributeIReportsFragmentModule.IReportFragmentSubcomponent
          .Builder>
      iReportFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_ContributeTitleFragmentModule.TitleSettingsFragmentSubcomponent
          .Builder>
      titleSettingsFragmentSubcomponentBuilderProvider;

  /**
   * Home, games, search, opinions and videos APIs are singletons derived from the shared Retrofit.
   * Each is injected into exactly one fragment type.
   */
  private Provider<GetHomeData> provideRetrofitHomeDataProvider;

  private Provider<GetGames> provideRetrofitGameDataProvider;

  private Provider<GetSearchResult> provideRetrofitSearchDataProvider;

  private Provider<GetOpinions> provideRetrofitOpinionsDataProvider;

  private Provider<GetVideos> provideRetrofitVideosDataProvider;

  private Provider<FragmentModule_ContributeHoroscopeFragmentModule.HoroscopeFragmentSubcomponent
          .Builder>
      horoscopeFragmentSubcomponentBuilderProvider;

  /**
   * Horoscope API singleton. HoroscopeFragment and HoroscopeDetailsFragment receive the same
   * instance from it.
   */
  private Provider<GetHoroscope> provideRetrofitHoroscopeDataProvider;

  private Provider<FragmentModule_ContributeHoroscopeDetailsFragmentModule
          .HoroscopeDetailsFragmentSubcomponent.Builder>
      horoscopeDetailsFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_ContributeWeatherDetailsFragmentModule
          .WeatherDetailsFragmentSubcomponent.Builder>
      weatherDetailsFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_ContributeTutorailNewsTypessFragmentModule
          .TutorialNewsTypesFragmentSubcomponent.Builder>
      tutorialNewsTypesFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_ContributeTutorailTextSizeFragmentModule
          .TutorialTextSizeFragmentSubcomponent.Builder>
      tutorialTextSizeFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_ContributeWebArticleModule.WebArticleDetailsFragmentSubcomponent
          .Builder>
      webArticleDetailsFragmentSubcomponentBuilderProvider;

  /**
   * Private, so instances come only from Builder.build, which has already rejected a missing
   * Application. Every provider field is assigned here before any inject method can be called.
   */
  private DaggerApplicationComponent(ApplicationModule applicationModuleParam, Application application) {
    initialize(applicationModuleParam, application);

  }

  /**
   * Entry point for callers: chain application(...) and then build(). A new builder is made each
   * time, so every chain yields an independent component with its own singletons.
   */
  public static ApplicationComponent.Builder builder() {
    return new DaggerApplicationComponent.Builder();
  }

  /**
   * Builds a new 31-entry map on every call, covering 2 activity classes and 29 fragment classes.
   * The raw Provider casts let each typed builder provider sit under the wildcard factory type,
   * since each builder extends its subcomponent's Builder, which dagger-android treats as an
   * AndroidInjector.Factory. Keys are exact classes, so a subclass of a listed fragment has no
   * entry unless it is added itself.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(31).put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider).put(TutorialActivity.class, (Provider) tutorialActivitySubcomponentBuilderProvider).put(SectionFragment.class, (Provider) sectionFragmentSubcomponentBuilderProvider).put(ArticleDetailsFragment.class, (Provider) articleDetailsFragmentSubcomponentBuilderProvider).put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider).put(HomeViewFragment.class, (Provider) homeViewFragmentSubcomponentBuilderProvider).put(NewsBasketFragment.class, (Provider) newsBasketFragmentSubcomponentBuilderProvider).put(MainListingFragment.class, (Provider) mainListingFragmentSubcomponentBuilderProvider).put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentBuilderProvider).put(VideosFragment.class, (Provider) videosFragmentSubcomponentBuilderProvider).put(FavoriteArticlesFragment.class, (Provider) favoriteArticlesFragmentSubcomponentBuilderProvider).put(DataFragment.class, (Provider) dataFragmentSubcomponentBuilderProvider).put(GameFragment.class, (Provider) gameFragmentSubcomponentBuilderProvider).put(OpinionFragment.class, (Provider) opinionFragmentSubcomponentBuilderProvider).put(VideoDetailsFragment.class, (Provider) videoDetailsFragmentSubcomponentBuilderProvider).put(SearchFragment.class, (Provider) searchFragmentSubcomponentBuilderProvider).put(SearchResultFragment.class, (Provider) searchResultFragmentSubcomponentBuilderProvider).put(AuthorDetailsFragment.class, (Provider) authorDetailsFragmentSubcomponentBuilderProvider).put(FavoriteAuthorsFragment.class, (Provider) favoriteAuthorsFragmentSubcomponentBuilderProvider).put(ProfileFragment.class, (Provider) profileFragmentSubcomponentBuilderProvider).put(ArchiveFragment.class, (Provider) archiveFragmentSubcomponentBuilderProvider).put(ContactUsFragment.class, (Provider) contactUsFragmentSubcomponentBuilderProvider).put(ReportBugFragment.class, (Provider) reportBugFragmentSubcomponentBuilderProvider).put(IReportFragment.class, (Provider) iReportFragmentSubcomponentBuilderProvider).put(TitleSettingsFragment.class, (Provider) titleSettingsFragmentSubcomponentBuilderProvider).put(HoroscopeFragment.class, (Provider) horoscopeFragmentSubcomponentBuilderProvider).put(HoroscopeDetailsFragment.class, (Provider) horoscopeDetailsFragmentSubcomponentBuilderProvider).put(WeatherDetailsFragment.class, (Provider) weatherDetailsFragmentSubcomponentBuilderProvider).put(TutorialNewsTypesFragment.class, (Provider) tutorialNewsTypesFragmentSubcomponentBuilderProvider).put(TutorialTextSizeFragment.class, (Provider) tutorialTextSizeFragmentSubcomponentBuilderProvider).put(WebArticleDetailsFragment.class, (Provider) webArticleDetailsFragmentSubcomponentBuilderProvider).build();
  }

  /**
   * Wraps the class map, plus an empty string-keyed map, in a new dispatcher typed for activities.
   * On inject, the dispatcher looks up the activity's runtime class, gets a builder, seeds it,
   * builds the subcomponent and injects. A class with no entry makes the dispatcher's inject throw
   * IllegalArgumentException.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
  }

  /**
   * Assigns every provider field so that each factory is created after the providers it takes. The
   * factories keep the provider references passed at creation, so moving a line above one of its
   * inputs would hand that factory a null provider.
   */
  private void initialize(final ApplicationModule applicationModuleParam,
      final Application applicationParam) {
    // Builder providers come first. They are anonymous classes that capture this component rather
    // than other fields, so their position among themselves does not matter.
    this.mainActivitySubcomponentBuilderProvider = new Provider<ActivityModule_ContributeMainActivity.MainActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_ContributeMainActivity.MainActivitySubcomponent.Builder get() {
        return new MainActivitySubcomponentBuilder();
      }
    };
    // Same shape as the MainActivity provider: a fresh builder per get(), holding only the seed
    // activity until build.
    this.tutorialActivitySubcomponentBuilderProvider = new Provider<ActivityModule_ContributeTutorialActivity.TutorialActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_ContributeTutorialActivity.TutorialActivitySubcomponent.Builder get() {
        return new TutorialActivitySubcomponentBuilder();
      }
    };
    // The 29 fragment builder providers that follow share this shape. Each get() allocates one
    // builder, which serves one injection and is then discarded.
    this.sectionFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_ContributeSectionFragmentModule.SectionFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_ContributeSectionFragmentModule.SectionFragmentSubcomponent.Builder get() {
        return new SectionFragmentSubcomponentBuilder();
      }
    };
    this.articleDetailsFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_ContributeArticleDetailsFragmentModule.ArticleDetailsFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_ContributeArticleDetailsFragmentModule.ArticleDetailsFragmentSubcomponent.Builder get() {
        return new ArticleDetailsFragmentSubcomponentBuilder();
      }
    };
    this.homeFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_ContributeHomeFragmentModule.HomeFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_ContributeHomeFragmentModule.HomeFragmentSubcomponent.Builder get() {
        return new HomeFragmentSubcomponentBuilder();
      }
    };
    this.homeViewFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_ContributeHomeViewFragmentModule.HomeViewFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_ContributeHomeViewFragmentModule.HomeViewFragmentSubcomponent.Builder get() {
        return new HomeViewFragmentSubcomponentBuilder();
      }
    };
    this.newsBasketFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_ContributeNewsBasketFragmentModule.NewsBasketFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_ContributeNewsBasketFragmentModule.NewsBasketFragmentSubcomponent.Builder get() {
        return new NewsBasketFragmentSubcomponentBuilder();
      }
    };
    this.mainListingFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_ContributeMainListingFragmentModule.MainListingFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_ContributeMainListingFragmentModule.MainListingFragmentSubcomponent.Builder get() {
        return new MainListingFragmentSubcomponentBuilder();
      }
    };
    this.settingsFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_ContributeSettingsFragmentModule.SettingsFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_ContributeSettingsFragmentModule.SettingsFragmentSubcomponent.Builder get() {
        return new SettingsFragmentSubcomponentBuilder();
      }
    };
    this.videosFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_ContributeVideosFragmentModule.VideosFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_ContributeVideosFragmentModule.VideosFragmentSubcomponent.Builder get() {
        return new VideosFragmentSubcomponentBuilder();
      }
    };
    this.favoriteArticlesFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_ContributeFavoriteFragmentModule.FavoriteArticlesFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_ContributeFavoriteFragmentModule.FavoriteArticlesFragmentSubcomponent.Builder get() {
        return new FavoriteArticlesFragmentSubcomponentBuilder();
      }
    };
    this.dataFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_ContributeDataFragmentModule.DataFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_ContributeDataFragmentModule.DataFragmentSubcomponent.Builder get() {
        return new DataFragmentSubcomponentBuilder();
      }
    };
    this.gameFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_ContributeGameFragmentModule.GameFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_ContributeGameFragmentModule.GameFragmentSubcomponent.Builder get() {
        return new GameFragmentSubcomponentBuilder();
      }
    };
    this.opinionFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_ContributeOpinionFragmentModule.OpinionFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_ContributeOpinionFragmentModule.OpinionFragmentSubcomponent.Builder get() {
        return new OpinionFragmentSubcomponentBuilder();
      }
    };
    this.videoDetailsFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_ContributeVideoDetailsFragmentModule.VideoDetailsFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_ContributeVideoDetailsFragmentModule.VideoDetailsFragmentSubcomponent.Builder get() {
        return new VideoDetailsFragmentSubcomponentBuilder();
      }
    };
    this.searchFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_ContributeSearchFragmentModule.SearchFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_ContributeSearchFragmentModule.SearchFragmentSubcomponent.Builder get() {
        return new SearchFragmentSubcomponentBuilder();
      }
    };
    this.searchResultFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_ContributeSearchResultFragmentModule.SearchResultFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_ContributeSearchResultFragmentModule.SearchResultFragmentSubcomponent.Builder get() {
        return new SearchResultFragmentSubcomponentBuilder();
      }
    };
    this.authorDetailsFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_ContributeAuthorDetailsFragmentModule.AuthorDetailsFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_ContributeAuthorDetailsFragmentModule.AuthorDetailsFragmentSubcomponent.Builder get() {
        return new AuthorDetailsFragmentSubcomponentBuilder();
      }
    };
    this.favoriteAuthorsFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_ContributeFavoriteAuthorFragmentModule.FavoriteAuthorsFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_ContributeFavoriteAuthorFragmentModule.FavoriteAuthorsFragmentSubcomponent.Builder get() {
        return new FavoriteAuthorsFragmentSubcomponentBuilder();
      }
    };
    this.profileFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_ContributeProfileFragmentModule.ProfileFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_ContributeProfileFragmentModule.ProfileFragmentSubcomponent.Builder get() {
        return new ProfileFragmentSubcomponentBuilder();
      }
    };
    this.archiveFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_ContributeArchiveFragmentModule.ArchiveFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_ContributeArchiveFragmentModule.ArchiveFragmentSubcomponent.Builder get() {
        return new ArchiveFragmentSubcomponentBuilder();
      }
    };
    this.contactUsFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_ContributeContactUsFragmentModule.ContactUsFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_ContributeContactUsFragmentModule.ContactUsFragmentSubcomponent.Builder get() {
        return new ContactUsFragmentSubcomponentBuilder();
      }
    };
    this.reportBugFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_ContributeReportBugFragmentModule.ReportBugFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_ContributeReportBugFragmentModule.ReportBugFragmentSubcomponent.Builder get() {
        return new ReportBugFragmentSubcomponentBuilder();
      }
    };
    this.iReportFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_ContributeIReportsFragmentModule.IReportFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_ContributeIReportsFragmentModule.IReportFragmentSubcomponent.Builder get() {
        return new IReportFragmentSubcomponentBuilder();
      }
    };
    this.titleSettingsFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_ContributeTitleFragmentModule.TitleSettingsFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_ContributeTitleFragmentModule.TitleSettingsFragmentSubcomponent.Builder get() {
        return new TitleSettingsFragmentSubcomponentBuilder();
      }
    };
    this.horoscopeFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_ContributeHoroscopeFragmentModule.HoroscopeFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_ContributeHoroscopeFragmentModule.HoroscopeFragmentSubcomponent.Builder get() {
        return new HoroscopeFragmentSubcomponentBuilder();
      }
    };
    this.horoscopeDetailsFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_ContributeHoroscopeDetailsFragmentModule.HoroscopeDetailsFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_ContributeHoroscopeDetailsFragmentModule.HoroscopeDetailsFragmentSubcomponent.Builder get() {
        return new HoroscopeDetailsFragmentSubcomponentBuilder();
      }
    };
    this.weatherDetailsFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_ContributeWeatherDetailsFragmentModule.WeatherDetailsFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_ContributeWeatherDetailsFragmentModule.WeatherDetailsFragmentSubcomponent.Builder get() {
        return new WeatherDetailsFragmentSubcomponentBuilder();
      }
    };
    this.tutorialNewsTypesFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_ContributeTutorailNewsTypessFragmentModule.TutorialNewsTypesFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_ContributeTutorailNewsTypessFragmentModule.TutorialNewsTypesFragmentSubcomponent.Builder get() {
        return new TutorialNewsTypesFragmentSubcomponentBuilder();
      }
    };
    this.tutorialTextSizeFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_ContributeTutorailTextSizeFragmentModule.TutorialTextSizeFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_ContributeTutorailTextSizeFragmentModule.TutorialTextSizeFragmentSubcomponent.Builder get() {
        return new TutorialTextSizeFragmentSubcomponentBuilder();
      }
    };
    this.webArticleDetailsFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_ContributeWebArticleModule.WebArticleDetailsFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_ContributeWebArticleModule.WebArticleDetailsFragmentSubcomponent.Builder get() {
        return new WebArticleDetailsFragmentSubcomponentBuilder();
      }
    };
    // Retrofit leads the scoped providers because every API provider below takes it. DoubleCheck
    // defers the module call until the first get() and then returns the same instance to every
    // later caller.
    this.provideRetrofitProvider = DoubleCheck.provider(ApplicationModule_ProvideRetrofitFactory.create(applicationModuleParam));
    // The sections service takes the Retrofit provider, not the Retrofit object, so Retrofit is
    // built only when this service is first requested.
    this.provideRetrofitSectionsProvider = DoubleCheck.provider(ApplicationModule_ProvideRetrofitSectionsFactory.create(applicationModuleParam, provideRetrofitProvider));
    // Assigns applicationProvider inline by wrapping the already null-checked Application, then
    // derives the Context from it. Both must exist before the database provider on the next line
    // is created.
    this.providesContextProvider = DoubleCheck.provider(ApplicationModule_ProvidesContextFactory.create(applicationModuleParam, applicationProvider = InstanceFactory.create(applicationParam)));
    // The first DAO request runs the context, database and DAO factories in that order. Later
    // requests reuse all three cached values without calling the module again.
    this.provideDbProvider = DoubleCheck.provider(ApplicationModule_ProvideDbFactory.create(applicationModuleParam, providesContextProvider));
    this.provideDaoProvider = DoubleCheck.provider(ApplicationModule_ProvideDaoFactory.create(applicationModuleParam, provideDbProvider));
    // Both inputs are DoubleCheck providers, so this repository and every other DAO-using
    // repository share one DAO and one database.
    this.menuSectionsRepositoryProvider = DoubleCheck.provider(MenuSectionsRepository_Factory.create(provideRetrofitSectionsProvider, provideDaoProvider));
    this.newsBasketRepositoryProvider = DoubleCheck.provider(NewsBasketRepository_Factory.create(provideDaoProvider));
    // Deliberately not wrapped in DoubleCheck. For example, two get() calls return two
    // SectionViewModel objects that hold the same MenuSectionsRepository and NewsBasketRepository.
    this.sectionViewModelProvider = SectionViewModel_Factory.create(menuSectionsRepositoryProvider, newsBasketRepositoryProvider, applicationProvider);
    // The article details service and the node repository follow the same pattern as sections: a
    // Retrofit-derived API, then a repository over that API and the DAO.
    this.provideRetrofitArticleDetailsProvider = DoubleCheck.provider(ApplicationModule_ProvideRetrofitArticleDetailsFactory.create(applicationModuleParam, provideRetrofitProvider));
    this.nodeRepositoryProvider = DoubleCheck.provider(NodeRepository_Factory.create(provideRetrofitArticleDetailsProvider, provideDaoProvider));
    this.nodeViewModelProvider = NodeViewModel_Factory.create(nodeRepositoryProvider);
    // The articles service is created here, but SectionFragment also receives it directly, so the
    // same object serves both the repository and the fragment.
    this.provideRetrofitArticlesProvider = DoubleCheck.provider(ApplicationModule_ProvideRetrofitArticlesFactory.create(applicationModuleParam, provideRetrofitProvider));
    this.sectionListingRepositoryProvider = DoubleCheck.provider(SectionListingRepository_Factory.create(provideRetrofitArticlesProvider, provideDaoProvider));
    this.mainListingViewModelProvider = MainListingViewModel_Factory.create(sectionListingRepositoryProvider);
    // The author chain mirrors the others: API from Retrofit, repository over that API and the
    // DAO, then an unscoped view model provider.
    this.provideRetrofitAuthorDetailsDataProvider = DoubleCheck.provider(ApplicationModule_ProvideRetrofitAuthorDetailsDataFactory.create(applicationModuleParam, provideRetrofitProvider));
    this.authorRepositoryProvider = DoubleCheck.provider(AuthorRepository_Factory.create(provideRetrofitAuthorDetailsDataProvider, provideDaoProvider));
    this.authorViewModelProvider = AuthorViewModel_Factory.create(authorRepositoryProvider);
    // ArchiveViewModel takes the archive API provider directly, and ArchiveFragment later reads
    // the same provider.
    this.provideRetrofitArchiveDataProvider = DoubleCheck.provider(ApplicationModule_ProvideRetrofitArchiveDataFactory.create(applicationModuleParam, provideRetrofitProvider));
    this.archiveViewModelProvider = ArchiveViewModel_Factory.create(provideRetrofitArchiveDataProvider);
    // Collects the five view model providers, with 5 as the expected size. The raw casts widen
    // each typed provider to Provider<ViewModel>. A view model class left out here cannot be
    // produced by ViewModelFactory through this map.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(5).put(SectionViewModel.class, (Provider) sectionViewModelProvider).put(NodeViewModel.class, (Provider) nodeViewModelProvider).put(MainListingViewModel.class, (Provider) mainListingViewModelProvider).put(AuthorViewModel.class, (Provider) authorViewModelProvider).put(ArchiveViewModel.class, (Provider) archiveViewModelProvider).build();
    // Must follow the map assignment because the factory is created from that map provider.
    // Wrapping it in DoubleCheck gives every injected screen the same factory.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    // The remaining services have no repository or view model consumer here and are injected
    // straight into fragments. Their only ordering need is to come after the Retrofit provider.
    this.provideRetrofitHomeDataProvider = DoubleCheck.provider(ApplicationModule_ProvideRetrofitHomeDataFactory.create(applicationModuleParam, provideRetrofitProvider));
    this.provideRetrofitVideosDataProvider = DoubleCheck.provider(ApplicationModule_ProvideRetrofitVideosDataFactory.create(applicationModuleParam, provideRetrofitProvider));
    this.provideRetrofitGameDataProvider = DoubleCheck.provider(ApplicationModule_ProvideRetrofitGameDataFactory.create(applicationModuleParam, provideRetrofitProvider));
    this.provideRetrofitOpinionsDataProvider = DoubleCheck.provider(ApplicationModule_ProvideRetrofitOpinionsDataFactory.create(applicationModuleParam, provideRetrofitProvider));
    this.provideRetrofitSearchDataProvider = DoubleCheck.provider(ApplicationModule_ProvideRetrofitSearchDataFactory.create(applicationModuleParam, provideRetrofitProvider));
    this.provideRetrofitHoroscopeDataProvider = DoubleCheck.provider(ApplicationModule_ProvideRetrofitHoroscopeDataFactory.create(applicationModuleParam, provideRetrofitProvider));
  }

  /**
   * Public injection point for the application object. It delegates to the private method that
   * performs the field write.
   */
  @Override
  public void inject(IndyArabia indyArabia) {
    injectIndyArabia(indyArabia);
  }

  /**
   * Builds a new activity dispatcher, stores it in the application's injector field, and returns
   * the same instance.
   */
  private IndyArabia injectIndyArabia(IndyArabia instance) {
    IndyArabia_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfActivity());
    return instance;
  }

  /**
   * Gathers the Application before build. build creates a default ApplicationModule whenever none
   * is held, so callers only have to supply the Application.
   */
  private static final class Builder implements ApplicationComponent.Builder {
    /**
     * Null until build, which fills it with a new ApplicationModule.
     */
    private ApplicationModule applicationModule;

    /**
     * Required value. build throws if application(...) was never called.
     */
    private Application application;

    @Override
    public DaggerApplicationComponent.Builder application(Application application) {
      // A null argument fails immediately with a NullPointerException, so build can only find null
      // here when the method was never called. A second call replaces the first value.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public ApplicationComponent build() {
      // Fallback module used whenever no module was set.
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      // Throws IllegalStateException naming Application when no Application was supplied.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Every build returns a new component. Two builds give two separate sets of singletons,
      // including two Retrofit instances and two database providers.
      return new DaggerApplicationComponent(applicationModule, application);
    }
  }

  /**
   * Single-use builder for the web article details subcomponent. dagger-android's Builder.create
   * calls seedInstance and then build, so the fragment is stored before build checks for it.
   */
  private final class WebArticleDetailsFragmentSubcomponentBuilder extends FragmentModule_ContributeWebArticleModule.WebArticleDetailsFragmentSubcomponent.Builder {
    private WebArticleDetailsFragment seedInstance;

    @Override
    public void seedInstance(WebArticleDetailsFragment fragment) {
      // A null fragment fails here with a NullPointerException rather than later, during field
      // injection.
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public FragmentModule_ContributeWebArticleModule.WebArticleDetailsFragmentSubcomponent build(
        ) {
      // Throws IllegalStateException if build is reached without a seeded fragment, for example
      // when build is called directly instead of through create.
      Preconditions.checkBuilderRequirement(seedInstance, WebArticleDetailsFragment.class);
      return new WebArticleDetailsFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Non-static inner class, so it reads the outer component's provider fields directly. It holds
   * no fields of its own.
   */
  private final class WebArticleDetailsFragmentSubcomponentImpl implements FragmentModule_ContributeWebArticleModule.WebArticleDetailsFragmentSubcomponent {
    private WebArticleDetailsFragmentSubcomponentImpl(WebArticleDetailsFragment fragment) {


    }

    /**
     * Builds a new child-fragment dispatcher on each call from a freshly built copy of the
     * 31-entry class map. Nested fragments of any listed fragment type can therefore be injected
     * through this fragment.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(WebArticleDetailsFragment fragment) {
      injectWebArticleDetailsFragment(fragment);
    }

    /**
     * Writes the child dispatcher, the shared ViewModelFactory and the shared DAO. Each get() on a
     * DoubleCheck provider returns the component-wide instance, creating it on first use.
     */
    private WebArticleDetailsFragment injectWebArticleDetailsFragment(
        WebArticleDetailsFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      WebArticleDetailsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      WebArticleDetailsFragment_MembersInjector.injectNewsDao(instance, provideDaoProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the text size tutorial fragment. It comes from one get() on its provider and
   * serves a single injection.
   */
  private final class TutorialTextSizeFragmentSubcomponentBuilder extends FragmentModule_ContributeTutorailTextSizeFragmentModule.TutorialTextSizeFragmentSubcomponent.Builder {
    private TutorialTextSizeFragment seedInstance;

    @Override
    public void seedInstance(TutorialTextSizeFragment fragment) {
      // Rejects a null fragment at once, so build can only see null if seedInstance was never
      // called.
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public FragmentModule_ContributeTutorailTextSizeFragmentModule.TutorialTextSizeFragmentSubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, TutorialTextSizeFragment.class);
      return new TutorialTextSizeFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Carries no bindings of its own. Everything it injects comes from the outer component's
   * providers.
   */
  private final class TutorialTextSizeFragmentSubcomponentImpl implements FragmentModule_ContributeTutorailTextSizeFragmentModule.TutorialTextSizeFragmentSubcomponent {
    private TutorialTextSizeFragmentSubcomponentImpl(TutorialTextSizeFragment fragment) {


    }

    /**
     * The dispatcher and its map are rebuilt per call rather than cached, so each injection
     * allocates a new map of 31 entries.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(TutorialTextSizeFragment fragment) {
      injectTutorialTextSizeFragment(fragment);
    }

    /**
     * Needs only the child dispatcher and the shared ViewModelFactory, with no API service or DAO.
     */
    private TutorialTextSizeFragment injectTutorialTextSizeFragment(
        TutorialTextSizeFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      TutorialTextSizeFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the news types tutorial fragment. It follows the same seed-then-build sequence as
   * the other builders.
   */
  private final class TutorialNewsTypesFragmentSubcomponentBuilder extends FragmentModule_ContributeTutorailNewsTypessFragmentModule.TutorialNewsTypesFragmentSubcomponent.Builder {
    private TutorialNewsTypesFragment seedInstance;

    @Override
    public void seedInstance(TutorialNewsTypesFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public FragmentModule_ContributeTutorailNewsTypessFragmentModule.TutorialNewsTypesFragmentSubcomponent build(
        ) {
      // Fails with IllegalStateException naming TutorialNewsTypesFragment when no seed was given.
      Preconditions.checkBuilderRequirement(seedInstance, TutorialNewsTypesFragment.class);
      return new TutorialNewsTypesFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Like the other subcomponents, it relies on the outer component's providers and keeps no
   * fields.
   */
  private final class TutorialNewsTypesFragmentSubcomponentImpl implements FragmentModule_ContributeTutorailNewsTypessFragmentModule.TutorialNewsTypesFragmentSubcomponent {
    private TutorialNewsTypesFragmentSubcomponentImpl(TutorialNewsTypesFragment fragment) {


    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(TutorialNewsTypesFragment fragment) {
      injectTutorialNewsTypesFragment(fragment);
    }

    /**
     * Same two writes as the text size tutorial: the child dispatcher first, then the shared
     * ViewModelFactory.
     */
    private TutorialNewsTypesFragment injectTutorialNewsTypesFragment(
        TutorialNewsTypesFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      TutorialNewsTypesFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the weather details subcomponent. Each instance holds one fragment reference until
   * build.
   */
  private final class WeatherDetailsFragmentSubcomponentBuilder extends FragmentModule_ContributeWeatherDetailsFragmentModule.WeatherDetailsFragmentSubcomponent.Builder {
    private WeatherDetailsFragment seedInstance;

    @Override
    public void seedInstance(WeatherDetailsFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public FragmentModule_ContributeWeatherDetailsFragmentModule.WeatherDetailsFragmentSubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, WeatherDetailsFragment.class);
      return new WeatherDetailsFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Stateless subcomponent whose inject method writes only outer-component values.
   */
  private final class WeatherDetailsFragmentSubcomponentImpl implements FragmentModule_ContributeWeatherDetailsFragmentModule.WeatherDetailsFragmentSubcomponent {
    private WeatherDetailsFragmentSubcomponentImpl(WeatherDetailsFragment fragment) {


    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(WeatherDetailsFragment fragment) {
      injectWeatherDetailsFragment(fragment);
    }

    /**
     * Writes only the child dispatcher and the shared ViewModelFactory into the weather details
     * fragment.
     */
    private WeatherDetailsFragment injectWeatherDetailsFragment(WeatherDetailsFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      WeatherDetailsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the horoscope details subcomponent. Its seed check mirrors the other fragment
   * builders.
   */
  private final class HoroscopeDetailsFragmentSubcomponentBuilder extends FragmentModule_ContributeHoroscopeDetailsFragmentModule.HoroscopeDetailsFragmentSubcomponent.Builder {
    private HoroscopeDetailsFragment seedInstance;

    @Override
    public void seedInstance(HoroscopeDetailsFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public FragmentModule_ContributeHoroscopeDetailsFragmentModule.HoroscopeDetailsFragmentSubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, HoroscopeDetailsFragment.class);
      return new HoroscopeDetailsFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Reads the horoscope API provider from the outer component, so it shares that singleton with
   * the horoscope list subcomponent.
   */
  private final class HoroscopeDetailsFragmentSubcomponentImpl implements FragmentModule_ContributeHoroscopeDetailsFragmentModule.HoroscopeDetailsFragmentSubcomponent {
    private HoroscopeDetailsFragmentSubcomponentImpl(HoroscopeDetailsFragment fragment) {


    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(HoroscopeDetailsFragment fragment) {
      injectHoroscopeDetailsFragment(fragment);
    }

    /**
     * Beyond the dispatcher and factory, this writes the horoscope API. The first of these two
     * horoscope fragments to be injected triggers the Retrofit and service creation, and the other
     * reuses both.
     */
    private HoroscopeDetailsFragment injectHoroscopeDetailsFragment(
        HoroscopeDetailsFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      HoroscopeDetailsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      HoroscopeDetailsFragment_MembersInjector.injectGetHoroscope(instance, provideRetrofitHoroscopeDataProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the horoscope list subcomponent. It is created anew for each injection by its
   * provider.
   */
  private final class HoroscopeFragmentSubcomponentBuilder extends FragmentModule_ContributeHoroscopeFragmentModule.HoroscopeFragmentSubcomponent.Builder {
    private HoroscopeFragment seedInstance;

    @Override
    public void seedInstance(HoroscopeFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public FragmentModule_ContributeHoroscopeFragmentModule.HoroscopeFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, HoroscopeFragment.class);
      return new HoroscopeFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Holds no state and builds a child dispatcher on demand.
   */
  private final class HoroscopeFragmentSubcomponentImpl implements FragmentModule_ContributeHoroscopeFragmentModule.HoroscopeFragmentSubcomponent {
    private HoroscopeFragmentSubcomponentImpl(HoroscopeFragment fragment) {


    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(HoroscopeFragment fragment) {
      injectHoroscopeFragment(fragment);
    }

    /**
     * Receives the same three kinds of value as the details screen: child dispatcher, shared
     * ViewModelFactory, and the horoscope API singleton.
     */
    private HoroscopeFragment injectHoroscopeFragment(HoroscopeFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      HoroscopeFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      HoroscopeFragment_MembersInjector.injectGetHoroscope(instance, provideRetrofitHoroscopeDataProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the title settings subcomponent. It follows the standard seed-then-build order.
   */
  private final class TitleSettingsFragmentSubcomponentBuilder extends FragmentModule_ContributeTitleFragmentModule.TitleSettingsFragmentSubcomponent.Builder {
    private TitleSettingsFragment seedInstance;

    @Override
    public void seedInstance(TitleSettingsFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public FragmentModule_ContributeTitleFragmentModule.TitleSettingsFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, TitleSettingsFragment.class);
      return new TitleSettingsFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent whose only work is writing outer singletons into the seeded fragment.
   */
  private final class TitleSettingsFragmentSubcomponentImpl implements FragmentModule_ContributeTitleFragmentModule.TitleSettingsFragmentSubcomponent {
    private TitleSettingsFragmentSubcomponentImpl(TitleSettingsFragment fragment) {


    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(TitleSettingsFragment fragment) {
      injectTitleSettingsFragment(fragment);
    }

    /**
     * Title settings receives the child dispatcher and the shared ViewModelFactory, and no service
     * or DAO.
     */
    private TitleSettingsFragment injectTitleSettingsFragment(TitleSettingsFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      TitleSettingsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the IReportFragment subcomponent. It is keyed by IReportFragment.class in the
   * dispatcher map.
   */
  private final class IReportFragmentSubcomponentBuilder extends FragmentModule_ContributeIReportsFragmentModule.IReportFragmentSubcomponent.Builder {
    private IReportFragment seedInstance;

    @Override
    public void seedInstance(IReportFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public FragmentModule_ContributeIReportsFragmentModule.IReportFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, IReportFragment.class);
      return new IReportFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Stateless subcomponent that reads the outer component's factory provider.
   */
  private final class IReportFragmentSubcomponentImpl implements FragmentModule_ContributeIReportsFragmentModule.IReportFragmentSubcomponent {
    private IReportFragmentSubcomponentImpl(IReportFragment fragment) {


    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(IReportFragment fragment) {
      injectIReportFragment(fragment);
    }

    /**
     * Writes the child dispatcher and the shared ViewModelFactory only.
     */
    private IReportFragment injectIReportFragment(IReportFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      IReportFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the bug report subcomponent. Its null handling is the same as the other builders'.
   */
  private final class ReportBugFragmentSubcomponentBuilder extends FragmentModule_ContributeReportBugFragmentModule.ReportBugFragmentSubcomponent.Builder {
    private ReportBugFragment seedInstance;

    @Override
    public void seedInstance(ReportBugFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public FragmentModule_ContributeReportBugFragmentModule.ReportBugFragmentSubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, ReportBugFragment.class);
      return new ReportBugFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Keeps no fields. Each inject call builds its own child dispatcher.
   */
  private final class ReportBugFragmentSubcomponentImpl implements FragmentModule_ContributeReportBugFragmentModule.ReportBugFragmentSubcomponent {
    private ReportBugFragmentSubcomponentImpl(ReportBugFragment fragment) {


    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(ReportBugFragment fragment) {
      injectReportBugFragment(fragment);
    }

    /**
     * Bug report receives only the child dispatcher and the shared ViewModelFactory.
     */
    private ReportBugFragment injectReportBugFragment(ReportBugFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      ReportBugFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the contact subcomponent. It is produced by the contact builder provider on each
   * dispatcher lookup.
   */
  private final class ContactUsFragmentSubcomponentBuilder extends FragmentModule_ContributeContactUsFragmentModule.ContactUsFragmentSubcomponent.Builder {
    private ContactUsFragment seedInstance;

    @Override
    public void seedInstance(ContactUsFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public FragmentModule_ContributeContactUsFragmentModule.ContactUsFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ContactUsFragment.class);
      return new ContactUsFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Stateless subcomponent tied to the outer component's providers.
   */
  private final class ContactUsFragmentSubcomponentImpl implements FragmentModule_ContributeContactUsFragmentModule.ContactUsFragmentSubcomponent {
    private ContactUsFragmentSubcomponentImpl(ContactUsFragment fragment) {


    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(ContactUsFragment fragment) {
      injectContactUsFragment(fragment);
    }

    /**
     * Writes the child dispatcher and the shared ViewModelFactory into the contact fragment.
     */
    private ContactUsFragment injectContactUsFragment(ContactUsFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      ContactUsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the archive subcomponent. It holds the fragment only between seedInstance and
   * build.
   */
  private final class ArchiveFragmentSubcomponentBuilder extends FragmentModule_ContributeArchiveFragmentModule.ArchiveFragmentSubcomponent.Builder {
    private ArchiveFragment seedInstance;

    @Override
    public void seedInstance(ArchiveFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public FragmentModule_ContributeArchiveFragmentModule.ArchiveFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ArchiveFragment.class);
      return new ArchiveFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Reads three outer providers: the factory, the archive API and the DAO.
   */
  private final class ArchiveFragmentSubcomponentImpl implements FragmentModule_ContributeArchiveFragmentModule.ArchiveFragmentSubcomponent {
    private ArchiveFragmentSubcomponentImpl(ArchiveFragment fragment) {


    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(ArchiveFragment fragment) {
      injectArchiveFragment(fragment);
    }

    /**
     * Writes the factory, the archive API and the DAO. The archive API is the same object
     * ArchiveViewModel instances receive, because both read one DoubleCheck provider.
     */
    private ArchiveFragment injectArchiveFragment(ArchiveFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      ArchiveFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      ArchiveFragment_MembersInjector.injectGetArchive(instance, provideRetrofitArchiveDataProvider.get());
      ArchiveFragment_MembersInjector.injectNewsDao(instance, provideDaoProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the profile subcomponent. It is single-use, like the others.
   */
  private final class ProfileFragmentSubcomponentBuilder extends FragmentModule_ContributeProfileFragmentModule.ProfileFragmentSubcomponent.Builder {
    private ProfileFragment seedInstance;

    @Override
    public void seedInstance(ProfileFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public FragmentModule_ContributeProfileFragmentModule.ProfileFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ProfileFragment.class);
      return new ProfileFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Stateless subcomponent over the outer factory and DAO providers.
   */
  private final class ProfileFragmentSubcomponentImpl implements FragmentModule_ContributeProfileFragmentModule.ProfileFragmentSubcomponent {
    private ProfileFragmentSubcomponentImpl(ProfileFragment fragment) {


    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(ProfileFragment fragment) {
      injectProfileFragment(fragment);
    }

    /**
     * Profile receives the child dispatcher, the shared ViewModelFactory and the same DAO the
     * repositories use.
     */
    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      ProfileFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      ProfileFragment_MembersInjector.injectNewsDao(instance, provideDaoProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the favourite authors subcomponent. It is keyed by FavoriteAuthorsFragment.class.
   */
  private final class FavoriteAuthorsFragmentSubcomponentBuilder extends FragmentModule_ContributeFavoriteAuthorFragmentModule.FavoriteAuthorsFragmentSubcomponent.Builder {
    private FavoriteAuthorsFragment seedInstance;

    @Override
    public void seedInstance(FavoriteAuthorsFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public FragmentModule_ContributeFavoriteAuthorFragmentModule.FavoriteAuthorsFragmentSubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, FavoriteAuthorsFragment.class);
      return new FavoriteAuthorsFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Reads the outer factory and DAO providers, and keeps no fields.
   */
  private final class FavoriteAuthorsFragmentSubcomponentImpl implements FragmentModule_ContributeFavoriteAuthorFragmentModule.FavoriteAuthorsFragmentSubcomponent {
    private FavoriteAuthorsFragmentSubcomponentImpl(FavoriteAuthorsFragment fragment) {


    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(FavoriteAuthorsFragment fragment) {
      injectFavoriteAuthorsFragment(fragment);
    }

    /**
     * Writes the dispatcher, factory and DAO. Without network access, any data this fragment reads
     * through the DAO comes from the shared database.
     */
    private FavoriteAuthorsFragment injectFavoriteAuthorsFragment(FavoriteAuthorsFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      FavoriteAuthorsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      FavoriteAuthorsFragment_MembersInjector.injectNewsDao(instance, provideDaoProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the author details subcomponent. It rejects a missing seed at build time.
   */
  private final class AuthorDetailsFragmentSubcomponentBuilder extends FragmentModule_ContributeAuthorDetailsFragmentModule.AuthorDetailsFragmentSubcomponent.Builder {
    private AuthorDetailsFragment seedInstance;

    @Override
    public void seedInstance(AuthorDetailsFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public FragmentModule_ContributeAuthorDetailsFragmentModule.AuthorDetailsFragmentSubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, AuthorDetailsFragment.class);
      return new AuthorDetailsFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Stateless subcomponent. The author API reaches this screen only through AuthorViewModel and
   * its repository.
   */
  private final class AuthorDetailsFragmentSubcomponentImpl implements FragmentModule_ContributeAuthorDetailsFragmentModule.AuthorDetailsFragmentSubcomponent {
    private AuthorDetailsFragmentSubcomponentImpl(AuthorDetailsFragment fragment) {


    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(AuthorDetailsFragment fragment) {
      injectAuthorDetailsFragment(fragment);
    }

    /**
     * Writes the dispatcher, the shared ViewModelFactory and the DAO. No author API is injected
     * directly.
     */
    private AuthorDetailsFragment injectAuthorDetailsFragment(AuthorDetailsFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      AuthorDetailsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      AuthorDetailsFragment_MembersInjector.injectNewsDao(instance, provideDaoProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the search results subcomponent. It is created per injection by its provider.
   */
  private final class SearchResultFragmentSubcomponentBuilder extends FragmentModule_ContributeSearchResultFragmentModule.SearchResultFragmentSubcomponent.Builder {
    private SearchResultFragment seedInstance;

    @Override
    public void seedInstance(SearchResultFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public FragmentModule_ContributeSearchResultFragmentModule.SearchResultFragmentSubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, SearchResultFragment.class);
      return new SearchResultFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Reads the search API, DAO and factory providers from the outer component.
   */
  private final class SearchResultFragmentSubcomponentImpl implements FragmentModule_ContributeSearchResultFragmentModule.SearchResultFragmentSubcomponent {
    private SearchResultFragmentSubcomponentImpl(SearchResultFragment fragment) {


    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(SearchResultFragment fragment) {
      injectSearchResultFragment(fragment);
    }

    /**
     * Writes the search API and DAO before the factory. The three values are independent
     * singletons, so this order only decides which one is created first when none exist yet.
     */
    private SearchResultFragment injectSearchResultFragment(SearchResultFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      SearchResultFragment_MembersInjector.injectGetSearchResults(instance, provideRetrofitSearchDataProvider.get());
      SearchResultFragment_MembersInjector.injectNewsDao(instance, provideDaoProvider.get());
      SearchResultFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the search input subcomponent, separate from the results builder above.
   */
  private final class SearchFragmentSubcomponentBuilder extends FragmentModule_ContributeSearchFragmentModule.SearchFragmentSubcomponent.Builder {
    private SearchFragment seedInstance;

    @Override
    public void seedInstance(SearchFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public FragmentModule_ContributeSearchFragmentModule.SearchFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SearchFragment.class);
      return new SearchFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Stateless subcomponent that needs only the outer factory provider.
   */
  private final class SearchFragmentSubcomponentImpl implements FragmentModule_ContributeSearchFragmentModule.SearchFragmentSubcomponent {
    private SearchFragmentSubcomponentImpl(SearchFragment fragment) {


    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(SearchFragment fragment) {
      injectSearchFragment(fragment);
    }

    /**
     * Search input gets the child dispatcher and the ViewModelFactory. The search API goes only to
     * the results fragment.
     */
    private SearchFragment injectSearchFragment(SearchFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      SearchFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the video details subcomponent. It holds its fragment only until build.
   */
  private final class VideoDetailsFragmentSubcomponentBuilder extends FragmentModule_ContributeVideoDetailsFragmentModule.VideoDetailsFragmentSubcomponent.Builder {
    private VideoDetailsFragment seedInstance;

    @Override
    public void seedInstance(VideoDetailsFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public FragmentModule_ContributeVideoDetailsFragmentModule.VideoDetailsFragmentSubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, VideoDetailsFragment.class);
      return new VideoDetailsFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Reads the outer factory and DAO providers.
   */
  private final class VideoDetailsFragmentSubcomponentImpl implements FragmentModule_ContributeVideoDetailsFragmentModule.VideoDetailsFragmentSubcomponent {
    private VideoDetailsFragmentSubcomponentImpl(VideoDetailsFragment fragment) {


    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(VideoDetailsFragment fragment) {
      injectVideoDetailsFragment(fragment);
    }

    /**
     * Writes the dispatcher, factory and DAO. The videos API is not injected here, only into the
     * videos list fragment.
     */
    private VideoDetailsFragment injectVideoDetailsFragment(VideoDetailsFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      VideoDetailsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      VideoDetailsFragment_MembersInjector.injectNewsDao(instance, provideDaoProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the opinions subcomponent. It is keyed by OpinionFragment.class.
   */
  private final class OpinionFragmentSubcomponentBuilder extends FragmentModule_ContributeOpinionFragmentModule.OpinionFragmentSubcomponent.Builder {
    private OpinionFragment seedInstance;

    @Override
    public void seedInstance(OpinionFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public FragmentModule_ContributeOpinionFragmentModule.OpinionFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, OpinionFragment.class);
      return new OpinionFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Stateless subcomponent over three outer providers: factory, opinions API and DAO.
   */
  private final class OpinionFragmentSubcomponentImpl implements FragmentModule_ContributeOpinionFragmentModule.OpinionFragmentSubcomponent {
    private OpinionFragmentSubcomponentImpl(OpinionFragment fragment) {


    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(OpinionFragment fragment) {
      injectOpinionFragment(fragment);
    }

    /**
     * Opinions receives the shared ViewModelFactory, the opinions API singleton and the DAO. The
     * API's first get() also builds Retrofit if nothing else has yet.
     */
    private OpinionFragment injectOpinionFragment(OpinionFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      OpinionFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      OpinionFragment_MembersInjector.injectGetOpinions(instance, provideRetrofitOpinionsDataProvider.get());
      OpinionFragment_MembersInjector.injectNewsDao(instance, provideDaoProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the games subcomponent. It follows the standard seed-then-build order.
   */
  private final class GameFragmentSubcomponentBuilder extends FragmentModule_ContributeGameFragmentModule.GameFragmentSubcomponent.Builder {
    private GameFragment seedInstance;

    @Override
    public void seedInstance(GameFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public FragmentModule_ContributeGameFragmentModule.GameFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, GameFragment.class);
      return new GameFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Reads the outer factory and games API providers, and keeps no fields.
   */
  private final class GameFragmentSubcomponentImpl implements FragmentModule_ContributeGameFragmentModule.GameFragmentSubcomponent {
    private GameFragmentSubcomponentImpl(GameFragment fragment) {


    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(GameFragment fragment) {
      injectGameFragment(fragment);
    }

    /**
     * Writes the dispatcher, the factory and the games API. This fragment receives no DAO.
     */
    private GameFragment injectGameFragment(GameFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      GameFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      GameFragment_MembersInjector.injectGetGames(instance, provideRetrofitGameDataProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the DataFragment subcomponent. It is keyed by DataFragment.class in the dispatcher
   * map.
   */
  private final class DataFragmentSubcomponentBuilder extends FragmentModule_ContributeDataFragmentModule.DataFragmentSubcomponent.Builder {
    private DataFragment seedInstance;

    @Override
    public void seedInstance(DataFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public FragmentModule_ContributeDataFragmentModule.DataFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, DataFragment.class);
      return new DataFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Stateless subcomponent needing only the outer factory provider.
   */
  private final class DataFragmentSubcomponentImpl implements FragmentModule_ContributeDataFragmentModule.DataFragmentSubcomponent {
    private DataFragmentSubcomponentImpl(DataFragment fragment) {


    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(DataFragment fragment) {
      injectDataFragment(fragment);
    }

    /**
     * Writes the child dispatcher and the shared ViewModelFactory, and nothing else.
     */
    private DataFragment injectDataFragment(DataFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DataFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the favourite articles subcomponent. It is created anew on every dispatcher
   * lookup.
   */
  private final class FavoriteArticlesFragmentSubcomponentBuilder extends FragmentModule_ContributeFavoriteFragmentModule.FavoriteArticlesFragmentSubcomponent.Builder {
    private FavoriteArticlesFragment seedInstance;

    @Override
    public void seedInstance(FavoriteArticlesFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public FragmentModule_ContributeFavoriteFragmentModule.FavoriteArticlesFragmentSubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, FavoriteArticlesFragment.class);
      return new FavoriteArticlesFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Reads the outer factory and DAO providers.
   */
  private final class FavoriteArticlesFragmentSubcomponentImpl implements FragmentModule_ContributeFavoriteFragmentModule.FavoriteArticlesFragmentSubcomponent {
    private FavoriteArticlesFragmentSubcomponentImpl(FavoriteArticlesFragment fragment) {


    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(FavoriteArticlesFragment fragment) {
      injectFavoriteArticlesFragment(fragment);
    }

    /**
     * Writes the dispatcher, factory and DAO. The DAO is the same instance the repositories write
     * through.
     */
    private FavoriteArticlesFragment injectFavoriteArticlesFragment(
        FavoriteArticlesFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      FavoriteArticlesFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      FavoriteArticlesFragment_MembersInjector.injectNewsDao(instance, provideDaoProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the videos list subcomponent. It fails fast on a null or missing seed.
   */
  private final class VideosFragmentSubcomponentBuilder extends FragmentModule_ContributeVideosFragmentModule.VideosFragmentSubcomponent.Builder {
    private VideosFragment seedInstance;

    @Override
    public void seedInstance(VideosFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public FragmentModule_ContributeVideosFragmentModule.VideosFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, VideosFragment.class);
      return new VideosFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Stateless subcomponent over the outer factory, videos API and DAO providers.
   */
  private final class VideosFragmentSubcomponentImpl implements FragmentModule_ContributeVideosFragmentModule.VideosFragmentSubcomponent {
    private VideosFragmentSubcomponentImpl(VideosFragment fragment) {


    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(VideosFragment fragment) {
      injectVideosFragment(fragment);
    }

    /**
     * Writes the factory, the videos API singleton and the DAO. It is the only fragment that
     * receives the videos API.
     */
    private VideosFragment injectVideosFragment(VideosFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      VideosFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      VideosFragment_MembersInjector.injectGetVideos(instance, provideRetrofitVideosDataProvider.get());
      VideosFragment_MembersInjector.injectNewsDao(instance, provideDaoProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the settings subcomponent. It is separate from the title settings builder, with
   * its own map key.
   */
  private final class SettingsFragmentSubcomponentBuilder extends FragmentModule_ContributeSettingsFragmentModule.SettingsFragmentSubcomponent.Builder {
    private SettingsFragment seedInstance;

    @Override
    public void seedInstance(SettingsFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public FragmentModule_ContributeSettingsFragmentModule.SettingsFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SettingsFragment.class);
      return new SettingsFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Stateless subcomponent that reads only the outer factory provider.
   */
  private final class SettingsFragmentSubcomponentImpl implements FragmentModule_ContributeSettingsFragmentModule.SettingsFragmentSubcomponent {
    private SettingsFragmentSubcomponentImpl(SettingsFragment fragment) {


    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    /**
     * Settings receives the child dispatcher and the shared ViewModelFactory.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      SettingsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the main listing subcomponent. It is keyed by MainListingFragment.class.
   */
  private final class MainListingFragmentSubcomponentBuilder extends FragmentModule_ContributeMainListingFragmentModule.MainListingFragmentSubcomponent.Builder {
    private MainListingFragment seedInstance;

    @Override
    public void seedInstance(MainListingFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public FragmentModule_ContributeMainListingFragmentModule.MainListingFragmentSubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, MainListingFragment.class);
      return new MainListingFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Reads the outer factory and DAO providers. The listing repository reaches this fragment only
   * through MainListingViewModel.
   */
  private final class MainListingFragmentSubcomponentImpl implements FragmentModule_ContributeMainListingFragmentModule.MainListingFragmentSubcomponent {
    private MainListingFragmentSubcomponentImpl(MainListingFragment fragment) {


    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(MainListingFragment fragment) {
      injectMainListingFragment(fragment);
    }

    /**
     * Writes the dispatcher, factory and DAO. The articles API is not injected here, unlike in
     * SectionFragment.
     */
    private MainListingFragment injectMainListingFragment(MainListingFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      MainListingFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      MainListingFragment_MembersInjector.injectNewsDao(instance, provideDaoProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the news basket subcomponent. It follows the same seed check as the others.
   */
  private final class NewsBasketFragmentSubcomponentBuilder extends FragmentModule_ContributeNewsBasketFragmentModule.NewsBasketFragmentSubcomponent.Builder {
    private NewsBasketFragment seedInstance;

    @Override
    public void seedInstance(NewsBasketFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public FragmentModule_ContributeNewsBasketFragmentModule.NewsBasketFragmentSubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, NewsBasketFragment.class);
      return new NewsBasketFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Stateless subcomponent. The basket repository is reachable from here only through
   * SectionViewModel.
   */
  private final class NewsBasketFragmentSubcomponentImpl implements FragmentModule_ContributeNewsBasketFragmentModule.NewsBasketFragmentSubcomponent {
    private NewsBasketFragmentSubcomponentImpl(NewsBasketFragment fragment) {


    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(NewsBasketFragment fragment) {
      injectNewsBasketFragment(fragment);
    }

    /**
     * Writes only the child dispatcher and the shared ViewModelFactory.
     */
    private NewsBasketFragment injectNewsBasketFragment(NewsBasketFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      NewsBasketFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the home view subcomponent, distinct from the plain home builder below.
   */
  private final class HomeViewFragmentSubcomponentBuilder extends FragmentModule_ContributeHomeViewFragmentModule.HomeViewFragmentSubcomponent.Builder {
    private HomeViewFragment seedInstance;

    @Override
    public void seedInstance(HomeViewFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public FragmentModule_ContributeHomeViewFragmentModule.HomeViewFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, HomeViewFragment.class);
      return new HomeViewFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Reads the outer factory, home data API and DAO providers.
   */
  private final class HomeViewFragmentSubcomponentImpl implements FragmentModule_ContributeHomeViewFragmentModule.HomeViewFragmentSubcomponent {
    private HomeViewFragmentSubcomponentImpl(HomeViewFragment fragment) {


    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(HomeViewFragment fragment) {
      injectHomeViewFragment(fragment);
    }

    /**
     * Writes the factory, the home data API and the DAO. This is the only consumer of the home
     * data service in this component.
     */
    private HomeViewFragment injectHomeViewFragment(HomeViewFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      HomeViewFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      HomeViewFragment_MembersInjector.injectGetHomeData(instance, provideRetrofitHomeDataProvider.get());
      HomeViewFragment_MembersInjector.injectNewsDao(instance, provideDaoProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the home subcomponent. It is single-use, like every builder here.
   */
  private final class HomeFragmentSubcomponentBuilder extends FragmentModule_ContributeHomeFragmentModule.HomeFragmentSubcomponent.Builder {
    private HomeFragment seedInstance;

    @Override
    public void seedInstance(HomeFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public FragmentModule_ContributeHomeFragmentModule.HomeFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, HomeFragment.class);
      return new HomeFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Stateless subcomponent over the outer factory and DAO providers.
   */
  private final class HomeFragmentSubcomponentImpl implements FragmentModule_ContributeHomeFragmentModule.HomeFragmentSubcomponent {
    private HomeFragmentSubcomponentImpl(HomeFragment fragment) {


    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(HomeFragment fragment) {
      injectHomeFragment(fragment);
    }

    /**
     * Home receives the dispatcher, the factory and the DAO, but no home data API. That service
     * goes to the home view fragment instead.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      HomeFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      HomeFragment_MembersInjector.injectNewsDao(instance, provideDaoProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the article details subcomponent. It rejects a missing seed at build time.
   */
  private final class ArticleDetailsFragmentSubcomponentBuilder extends FragmentModule_ContributeArticleDetailsFragmentModule.ArticleDetailsFragmentSubcomponent.Builder {
    private ArticleDetailsFragment seedInstance;

    @Override
    public void seedInstance(ArticleDetailsFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public FragmentModule_ContributeArticleDetailsFragmentModule.ArticleDetailsFragmentSubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, ArticleDetailsFragment.class);
      return new ArticleDetailsFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Reads the outer factory and DAO providers. The article details API reaches this screen through
   * NodeViewModel.
   */
  private final class ArticleDetailsFragmentSubcomponentImpl implements FragmentModule_ContributeArticleDetailsFragmentModule.ArticleDetailsFragmentSubcomponent {
    private ArticleDetailsFragmentSubcomponentImpl(ArticleDetailsFragment fragment) {


    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(ArticleDetailsFragment fragment) {
      injectArticleDetailsFragment(fragment);
    }

    /**
     * Writes the dispatcher, the shared ViewModelFactory and the DAO.
     */
    private ArticleDetailsFragment injectArticleDetailsFragment(ArticleDetailsFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      ArticleDetailsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      ArticleDetailsFragment_MembersInjector.injectNewsDao(instance, provideDaoProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the section subcomponent. It is keyed by SectionFragment.class in the dispatcher
   * map.
   */
  private final class SectionFragmentSubcomponentBuilder extends FragmentModule_ContributeSectionFragmentModule.SectionFragmentSubcomponent.Builder {
    private SectionFragment seedInstance;

    @Override
    public void seedInstance(SectionFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public FragmentModule_ContributeSectionFragmentModule.SectionFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SectionFragment.class);
      return new SectionFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Stateless subcomponent reading four outer values: the class map, the factory, the articles API
   * and the DAO.
   */
  private final class SectionFragmentSubcomponentImpl implements FragmentModule_ContributeSectionFragmentModule.SectionFragmentSubcomponent {
    private SectionFragmentSubcomponentImpl(SectionFragment fragment) {


    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(SectionFragment fragment) {
      injectSectionFragment(fragment);
    }

    /**
     * Worked path: the dispatcher finds SectionFragment.class, its provider returns a new builder,
     * create seeds it and builds this impl, and inject lands here. The method then sets the child
     * dispatcher, the factory, the articles API (the same one SectionListingRepository holds) and
     * the DAO.
     */
    private SectionFragment injectSectionFragment(SectionFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      SectionFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      SectionFragment_MembersInjector.injectGetArticles(instance, provideRetrofitArticlesProvider.get());
      SectionFragment_MembersInjector.injectNewsDao(instance, provideDaoProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the tutorial activity subcomponent. It is keyed by TutorialActivity.class and
   * seeded with the activity rather than a fragment.
   */
  private final class TutorialActivitySubcomponentBuilder extends ActivityModule_ContributeTutorialActivity.TutorialActivitySubcomponent.Builder {
    private TutorialActivity seedInstance;

    @Override
    public void seedInstance(TutorialActivity activity) {
      // A null activity fails here with a NullPointerException before build can run.
      this.seedInstance = Preconditions.checkNotNull(activity);
    }

    @Override
    public ActivityModule_ContributeTutorialActivity.TutorialActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, TutorialActivity.class);
      return new TutorialActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Stateless subcomponent that supplies a fragment dispatcher to the activity it injects.
   */
  private final class TutorialActivitySubcomponentImpl implements ActivityModule_ContributeTutorialActivity.TutorialActivitySubcomponent {
    private TutorialActivitySubcomponentImpl(TutorialActivity activity) {


    }

    /**
     * Fragment dispatcher for fragments this activity hosts, built from the same 31-entry map.
     * Activity keys in it never match a fragment's class, so only the 29 fragment entries can be
     * used.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(TutorialActivity activity) {
      injectTutorialActivity(activity);
    }

    /**
     * TutorialActivity receives only the support-fragment injector. It gets no ViewModelFactory,
     * unlike MainActivity.
     */
    private TutorialActivity injectTutorialActivity(TutorialActivity instance) {
      TutorialActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Builder for the main activity subcomponent. Its seed and build checks mirror the tutorial
   * activity's.
   */
  private final class MainActivitySubcomponentBuilder extends ActivityModule_ContributeMainActivity.MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    @Override
    public void seedInstance(MainActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }

    @Override
    public ActivityModule_ContributeMainActivity.MainActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, MainActivity.class);
      return new MainActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Stateless subcomponent that reads the class map builder and the outer factory provider.
   */
  private final class MainActivitySubcomponentImpl implements ActivityModule_ContributeMainActivity.MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivity activity) {


    }

    /**
     * Each call yields a new fragment dispatcher. Fragments added under this activity are then
     * resolved through their own builder providers.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * MainActivity receives the fragment dispatcher and the shared ViewModelFactory, the same
     * factory instance its fragments get.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      MainActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }
}
