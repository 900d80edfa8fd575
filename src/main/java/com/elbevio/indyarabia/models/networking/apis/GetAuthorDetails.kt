/*
 * Declares a Retrofit GET for an author's profile by integer ID, returned as a Deferred
 * AuthorMainResult; AuthorRepository calls it to fetch.
 */
package com.elbevio.indyarabia.models.networking.apis

import com.elbevio.indyarabia.models.data.AuthorMainResult

import kotlinx.coroutines.Deferred

import retrofit2.http.GET
import retrofit2.http.Path

interface GetAuthorDetails {

    @GET("view/author/{authorID}")
    fun getAuthorAsync(
        @Path("authorID") authorID: Int
    ): Deferred<AuthorMainResult>

}
