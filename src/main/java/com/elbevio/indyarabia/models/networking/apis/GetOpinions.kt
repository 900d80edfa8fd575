/*
 * Declares a Retrofit GET with no parameters for the opinion view, returning a Deferred
 * OpinionMainResult.
 */
package com.elbevio.indyarabia.models.networking.apis

import com.elbevio.indyarabia.models.data.OpinionMainResult

import kotlinx.coroutines.Deferred

import retrofit2.http.GET

interface GetOpinions {

    @GET("view/opinion")
    fun getOpinionListAsync(): Deferred<OpinionMainResult>

}
