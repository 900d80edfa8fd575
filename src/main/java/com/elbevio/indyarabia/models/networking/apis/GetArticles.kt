/*
 * Declares a Retrofit GET that lists a section's articles, with the section ID placed in the path,
 * as a Deferred SectionMainResult.
 */
package com.elbevio.indyarabia.models.networking.apis

import com.elbevio.indyarabia.models.data.SectionMainResult

import kotlinx.coroutines.Deferred

import retrofit2.http.GET
import retrofit2.http.Path

interface GetArticles {

    @GET("section/{sectionID}")
    fun getArticlesListAsync(@Path("sectionID") sectionID: String): Deferred<SectionMainResult>

}
