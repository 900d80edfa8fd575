/*
 * Declares a Retrofit GET with no parameters for the games widget, returning a Deferred
 * GameMainResult.
 */
package com.elbevio.indyarabia.models.networking.apis

import com.elbevio.indyarabia.models.data.GameMainResult

import kotlinx.coroutines.Deferred

import retrofit2.http.GET

interface GetGames {

    @GET("widget/games")
    fun getGamesListAsync(): Deferred<GameMainResult>

}
