/*
 * Declares Retrofit GETs for the daily and monthly horoscope listings and for one horoscope's
 * details by ID, and all three return a Deferred HoroscopeMainResult.
 */
package com.elbevio.indyarabia.models.networking.apis

import com.elbevio.indyarabia.models.data.HoroscopeMainResult

import kotlinx.coroutines.Deferred

import retrofit2.http.GET
import retrofit2.http.Path

interface GetHoroscope {

    @GET("horoscopes/daily")
    fun getDailyIDsAsync(): Deferred<HoroscopeMainResult>
    @GET("horoscopes/monthly")
    fun getMonthlyIDsAsync(): Deferred<HoroscopeMainResult>

    @GET("horoscope/{id}")
    fun getDetails(@Path("id") id: Int): Deferred<HoroscopeMainResult>

}
