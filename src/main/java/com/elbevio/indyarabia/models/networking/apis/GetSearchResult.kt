/*
 * Declares a Retrofit GET that puts the search text into the path and returns the matching
 * articles as a Deferred SearchMainResult.
 */
package com.elbevio.indyarabia.models.networking.apis

import com.elbevio.indyarabia.models.data.SearchMainResult

import kotlinx.coroutines.Deferred

import retrofit2.http.GET
import retrofit2.http.Path

interface GetSearchResult {

    @GET("search/{searchText}")
    fun getArticlesListAsync(@Path("searchText") searchText: String): Deferred<SearchMainResult>

}
