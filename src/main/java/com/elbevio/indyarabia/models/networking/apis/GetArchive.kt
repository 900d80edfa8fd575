/*
 * Declares a Retrofit GET that fetches one page of archived articles, putting year, month, section
 * and page number into the path, and returns a Deferred SectionMainResult.
 */
package com.elbevio.indyarabia.models.networking.apis

import com.elbevio.indyarabia.models.data.SectionMainResult

import kotlinx.coroutines.Deferred

import retrofit2.http.GET
import retrofit2.http.Path

interface GetArchive {

    @GET("archive/{year}/{month}/{sectionID}/{pageNumber}")
    fun getArticlesArchiveAsync(
        @Path("year") year: String,
        @Path("month") month: String,
        @Path("sectionID") sectionID: String,
        @Path("pageNumber") pageNumber: String
    ): Deferred<SectionMainResult>

}
