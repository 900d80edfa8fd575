/*
 * Dagger module for objects shared across the whole app: the application Context, one Retrofit
 * instance, the Room database and its DAO, and one Retrofit service per API interface. Every API
 * provider takes the same Retrofit, so all of them share one base URL, one OkHttp client with
 * 60-second timeouts, Gson parsing and the coroutine call adapter. The module also includes
 * ViewModelModule, so those bindings join this module in any component that installs it.
 */
package com.elbevio.indyarabia.di

import android.app.Application
import android.content.Context

import androidx.room.Room

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.elbevio.indyarabia.models.local.DaoAccess
import com.elbevio.indyarabia.models.local.IndyArabiaDatabase
import com.elbevio.indyarabia.models.networking.ServiceFactory
import com.elbevio.indyarabia.models.networking.apis.GetArchive
import com.elbevio.indyarabia.models.networking.apis.GetArticleDetails
import com.elbevio.indyarabia.models.networking.apis.GetArticles
import com.elbevio.indyarabia.models.networking.apis.GetAuthorDetails
import com.elbevio.indyarabia.models.networking.apis.GetGames
import com.elbevio.indyarabia.models.networking.apis.GetHomeData
import com.elbevio.indyarabia.models.networking.apis.GetHoroscope
import com.elbevio.indyarabia.models.networking.apis.GetMenuSections
import com.elbevio.indyarabia.models.networking.apis.GetOpinions
import com.elbevio.indyarabia.models.networking.apis.GetSearchResult
import com.elbevio.indyarabia.models.networking.apis.GetVideos

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module(includes = [ViewModelModule::class])
class ApplicationModule {

    @Singleton
    @Provides
    fun providesContext(app: Application): Context {
        return app
    }


    @Singleton
    @Provides
    fun provideRetrofit(): Retrofit {
        // Read and connect timeouts are 60 seconds each. The write timeout stays at OkHttp's
        // default.
        val client = OkHttpClient().newBuilder()
        client.readTimeout(60, TimeUnit.SECONDS)
        client.connectTimeout(60, TimeUnit.SECONDS)
        // The base URL first passes through ServiceFactory.serverUrl. Retrofit requires the
        // resulting base URL to end in '/', or build() throws.
        return Retrofit.Builder()
            .baseUrl(ServiceFactory.serverUrl("https://www.newsfeed.example/jsonfeed/api/v3/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .client(client.build())
            .build()
    }

    @Singleton
    @Provides
    fun provideDb(context: Context): IndyArabiaDatabase {
        // fallbackToDestructiveMigration drops and recreates the tables when the schema version
        // changes without a matching migration, which loses every locally stored row.
        // allowMainThreadQueries stops Room from throwing when DAO calls run on the UI thread.
        return Room.databaseBuilder(
            context,
            IndyArabiaDatabase::class.java, "IndyArabiaDatabase.db"
        )
            .fallbackToDestructiveMigration()
            .allowMainThreadQueries().build()
    }


    @Singleton
    @Provides
    fun provideDao(db: IndyArabiaDatabase): DaoAccess {
        // The database is a singleton, so every injection point shares this one DAO.
        return db.daoAccess()
    }

    @Singleton
    @Provides
    fun provideRetrofitSections(retrofit: Retrofit): GetMenuSections {
        // retrofit.create builds a proxy from the interface's annotations. Each provider below
        // does the same for one interface, and @Singleton means each proxy is built only once. A
        // new API interface needs its own provider here before it can be injected.
        return retrofit.create(GetMenuSections::class.java)
    }

    @Singleton
    @Provides
    fun provideRetrofitArticles(retrofit: Retrofit): GetArticles {
        return retrofit.create(GetArticles::class.java)
    }

    @Singleton
    @Provides
    fun provideRetrofitArticleDetails(retrofit: Retrofit): GetArticleDetails {
        return retrofit.create(GetArticleDetails::class.java)
    }

    @Singleton
    @Provides
    fun provideRetrofitHomeData(retrofit: Retrofit): GetHomeData {
        return retrofit.create(GetHomeData::class.java)
    }

    @Singleton
    @Provides
    fun provideRetrofitGameData(retrofit: Retrofit): GetGames {
        return retrofit.create(GetGames::class.java)
    }

    @Singleton
    @Provides
    fun provideRetrofitOpinionsData(retrofit: Retrofit): GetOpinions {
        return retrofit.create(GetOpinions::class.java)
    }

    @Singleton
    @Provides
    fun provideRetrofitVideosData(retrofit: Retrofit): GetVideos {
        return retrofit.create(GetVideos::class.java)
    }

    @Singleton
    @Provides
    fun provideRetrofitSearchData(retrofit: Retrofit): GetSearchResult {
        return retrofit.create(GetSearchResult::class.java)
    }

    @Singleton
    @Provides
    fun provideRetrofitAuthorDetailsData(retrofit: Retrofit): GetAuthorDetails {
        return retrofit.create(GetAuthorDetails::class.java)
    }

    @Singleton
    @Provides
    fun provideRetrofitArchiveData(retrofit: Retrofit): GetArchive {
        return retrofit.create(GetArchive::class.java)
    }

    @Singleton
    @Provides
    fun provideRetrofitHoroscopeData(retrofit: Retrofit): GetHoroscope {
        return retrofit.create(GetHoroscope::class.java)
    }

}
