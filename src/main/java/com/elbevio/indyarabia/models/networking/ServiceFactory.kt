package com.elbevio.indyarabia.models.networking

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ServiceFactory {

    companion object {

        /**
         * Every service built here shares this one Gson, so changing its date pattern changes
         * parsing for all APIs at once.
         */
        var gson: Gson = GsonBuilder()
            .setDateFormat("yyyy-M-dd'T'HH:mm:ss'Z'").create()

        /**
         * The URL with its scheme and host replaced by the system property "indyarabia.server"
         * when that is set (runs and tests point the app at the stand-in server with it).
         */
        fun serverUrl(url: String): String = System.getProperty("indyarabia.server")
            ?.let { url.replaceFirst(Regex("^https?://[^/]+/"), it.trimEnd('/') + "/") } ?: url

        /**
         * Builds a new Retrofit per call; baseURL must end with "/" or Retrofit rejects it when
         * relative paths are resolved.
         */
        fun <T> createRetrofitService(clazz: Class<T>, baseURL: String): T {
            val retrofit = Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(serverUrl(baseURL))
                .build()

            return retrofit.create(clazz)
        }
    }
}
