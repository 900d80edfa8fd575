/*
 * Lists the fragments Dagger can inject. For each method, Dagger generates a subcomponent keyed by
 * the return type, and AndroidSupportInjection.inject looks that subcomponent up by the fragment's
 * runtime class. AppInjector calls that injection only for fragments that implement Injectable, so
 * a fragment needs both the marker interface and an entry here. A fragment with the marker but no
 * entry fails at runtime with no injector factory bound, and an entry without the marker is never
 * injected. No entry lists modules, so each fragment sees only the bindings of the component that
 * installs this module.
 */
package com.elbevio.indyarabia.di

import com.elbevio.indyarabia.view.fragments.ArchiveFragment
import com.elbevio.indyarabia.view.fragments.ArticleDetailsFragment
import com.elbevio.indyarabia.view.fragments.AuthorDetailsFragment
import com.elbevio.indyarabia.view.fragments.ContactUsFragment
import com.elbevio.indyarabia.view.fragments.DataFragment
import com.elbevio.indyarabia.view.fragments.FavoriteArticlesFragment
import com.elbevio.indyarabia.view.fragments.FavoriteAuthorsFragment
import com.elbevio.indyarabia.view.fragments.GameFragment
import com.elbevio.indyarabia.view.fragments.HomeFragment
import com.elbevio.indyarabia.view.fragments.HomeViewFragment
import com.elbevio.indyarabia.view.fragments.HoroscopeDetailsFragment
import com.elbevio.indyarabia.view.fragments.HoroscopeFragment
import com.elbevio.indyarabia.view.fragments.IReportFragment
import com.elbevio.indyarabia.view.fragments.MainListingFragment
import com.elbevio.indyarabia.view.fragments.NewsBasketFragment
import com.elbevio.indyarabia.view.fragments.OpinionFragment
import com.elbevio.indyarabia.view.fragments.ProfileFragment
import com.elbevio.indyarabia.view.fragments.ReportBugFragment
import com.elbevio.indyarabia.view.fragments.SearchFragment
import com.elbevio.indyarabia.view.fragments.SearchResultFragment
import com.elbevio.indyarabia.view.fragments.SectionFragment
import com.elbevio.indyarabia.view.fragments.SettingsFragment
import com.elbevio.indyarabia.view.fragments.TitleSettingsFragment
import com.elbevio.indyarabia.view.fragments.VideoDetailsFragment
import com.elbevio.indyarabia.view.fragments.VideosFragment
import com.elbevio.indyarabia.view.fragments.WeatherDetailsFragment
import com.elbevio.indyarabia.view.fragments.WebArticleDetailsFragment
import com.elbevio.indyarabia.view.fragments.tutorial.TutorialNewsTypesFragment
import com.elbevio.indyarabia.view.fragments.tutorial.TutorialTextSizeFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FragmentModule {


    /**
     * Dagger ignores the method names and uses only the return types. Renaming a method is
     * harmless, but listing the same fragment type twice is a duplicate map key that fails the
     * Dagger build.
     */
    @ContributesAndroidInjector
    abstract fun contributeHomeFragmentModule(): HomeFragment

    @ContributesAndroidInjector
    abstract fun contributeGameFragmentModule(): GameFragment

    @ContributesAndroidInjector
    abstract fun contributeOpinionFragmentModule(): OpinionFragment

    @ContributesAndroidInjector
    abstract fun contributeVideosFragmentModule(): VideosFragment

    @ContributesAndroidInjector
    abstract fun contributeSearchFragmentModule(): SearchFragment

    @ContributesAndroidInjector
    abstract fun contributeSearchResultFragmentModule(): SearchResultFragment

    @ContributesAndroidInjector
    abstract fun contributeArchiveFragmentModule(): ArchiveFragment

    @ContributesAndroidInjector
    abstract fun contributeHoroscopeFragmentModule(): HoroscopeFragment

    /**
     * Lookup uses the exact runtime class, so a subclass of any fragment listed here needs its own
     * entry.
     */
    @ContributesAndroidInjector
    abstract fun contributeVideoDetailsFragmentModule(): VideoDetailsFragment

    @ContributesAndroidInjector
    abstract fun contributeDataFragmentModule(): DataFragment

    @ContributesAndroidInjector
    abstract fun contributeWeatherDetailsFragmentModule(): WeatherDetailsFragment

    @ContributesAndroidInjector
    abstract fun contributeArticleDetailsFragmentModule(): ArticleDetailsFragment

    @ContributesAndroidInjector
    abstract fun contributeWebArticleModule(): WebArticleDetailsFragment

    @ContributesAndroidInjector
    abstract fun contributeHoroscopeDetailsFragmentModule(): HoroscopeDetailsFragment

    @ContributesAndroidInjector
    abstract fun contributeAuthorDetailsFragmentModule(): AuthorDetailsFragment

    @ContributesAndroidInjector
    abstract fun contributeFavoriteAuthorFragmentModule(): FavoriteAuthorsFragment

    @ContributesAndroidInjector
    abstract fun contributeFavoriteFragmentModule(): FavoriteArticlesFragment

    /**
     * The generated subcomponent is not kept after injection, so Dagger holds nothing for the
     * fragment beyond the fields it fills.
     */
    @ContributesAndroidInjector
    abstract fun contributeMainListingFragmentModule(): MainListingFragment

    @ContributesAndroidInjector
    abstract fun contributeSectionFragmentModule(): SectionFragment

    @ContributesAndroidInjector
    abstract fun contributeSettingsFragmentModule(): SettingsFragment

    @ContributesAndroidInjector
    abstract fun contributeReportBugFragmentModule(): ReportBugFragment

    @ContributesAndroidInjector
    abstract fun contributeProfileFragmentModule(): ProfileFragment

    @ContributesAndroidInjector
    abstract fun contributeHomeViewFragmentModule(): HomeViewFragment

    /**
     * Entries from the tutorial package are keyed the same way as the others. Only the class
     * matters, not which activity hosts the fragment, as long as that activity is a
     * FragmentActivity whose fragment manager AppInjector hooked.
     */
    @ContributesAndroidInjector
    abstract fun contributeTutorailTextSizeFragmentModule(): TutorialTextSizeFragment

    @ContributesAndroidInjector
    abstract fun contributeTutorailNewsTypessFragmentModule(): TutorialNewsTypesFragment

    @ContributesAndroidInjector
    abstract fun contributeIReportsFragmentModule(): IReportFragment

    @ContributesAndroidInjector
    abstract fun contributeNewsBasketFragmentModule(): NewsBasketFragment


    @ContributesAndroidInjector
    abstract fun contributeTitleFragmentModule(): TitleSettingsFragment

    @ContributesAndroidInjector
    abstract fun contributeContactUsFragmentModule(): ContactUsFragment

}
