package com.elbevio.indyarabia.models.networking.apis

import com.elbevio.indyarabia.models.data.SectionMainResult

import kotlinx.coroutines.Deferred

import retrofit2.http.GET
import retrofit2.http.Path

interface GetArticleDetails {

    /**
     * The parameter is named sectionID but fills the nodeID segment of the path.
     */
    @GET("view/node/{nodeID}")
    fun getNodeDetailsAsync(
        @Path("nodeID") sectionID: Int
    ): Deferred<SectionMainResult>


}
