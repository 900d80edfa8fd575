/*
 * Declares a Retrofit GET that loads one node's details by its integer ID and returns them as a
 * Deferred SectionMainResult.
 */
package com.elbevio.indyarabia.models.networking.apis

import com.elbevio.indyarabia.models.data.SectionMainResult

import kotlinx.coroutines.Deferred

import retrofit2.http.GET
import retrofit2.http.Path

interface GetArticleDetails {

    @GET("view/node/{nodeID}")
    fun getNodeDetailsAsync(
        @Path("nodeID") nodeID: Int
    ): Deferred<SectionMainResult>


}
