/*
 * Declares a Retrofit GET with no parameters for the home view, returning a Deferred
 * HomeMainResult.
 */
package com.elbevio.indyarabia.models.networking.apis

import com.elbevio.indyarabia.models.data.HomeMainResult

import kotlinx.coroutines.Deferred

import retrofit2.http.GET

interface GetHomeData {

    @GET("view/home")
    fun getHomeListAsync(): Deferred<HomeMainResult>

}
