/*
 * Declares two Retrofit GETs for the forecast that send latitude, longitude and app ID as query
 * parameters. They emit WeatherResult through an RxJava Observable rather than a Deferred.
 */
package com.elbevio.indyarabia.models.networking.apis

import com.elbevio.indyarabia.models.data.WeatherResult

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface GetWeatherInformation {

    @GET("forecast")
    fun weatherInfo(
        @Query("lat") lat: String,
        @Query("lon") lng: String,
        @Query("appid") id: String
    ): Observable<WeatherResult>

    /**
     * Takes the same three query parameters as weatherInfo, with lng sent under the key lon, and
     * differs only in the daily path.
     */
    @GET("forecast/daily")
    fun weatherInfoDaily(
        @Query("lat") lat: String,
        @Query("lon") lng: String,
        @Query("appid") id: String
    ): Observable<WeatherResult>
}
