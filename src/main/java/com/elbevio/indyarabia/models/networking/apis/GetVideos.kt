/*
 * Declares a Retrofit GET with no parameters for the video view, returning a Deferred
 * VideoMainResult.
 */
package com.elbevio.indyarabia.models.networking.apis

import com.elbevio.indyarabia.models.data.VideoMainResult

import kotlinx.coroutines.Deferred

import retrofit2.http.GET

interface GetVideos {

    @GET("view/videos")
    fun getVideoListAsync(): Deferred<VideoMainResult>

}
