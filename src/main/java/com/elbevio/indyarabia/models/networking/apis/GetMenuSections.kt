/*
 * Declares three Retrofit GETs with no parameters for navigation data: the section list, the
 * second home view and the side menu. Each is typed to its own Deferred result class.
 */
package com.elbevio.indyarabia.models.networking.apis

import com.elbevio.indyarabia.models.data.HomeViewResult
import com.elbevio.indyarabia.models.data.SectionResult
import com.elbevio.indyarabia.models.data.SideMenuResult

import kotlinx.coroutines.Deferred

import retrofit2.http.GET

interface GetMenuSections {

    @GET("sections")
    fun getMainSectionsAsync(): Deferred<SectionResult>

    @GET("view/home2")
    fun getSecondViewAsync(): Deferred<HomeViewResult>

    @GET("menu")
    fun getSideMenuAsync(): Deferred<SideMenuResult>

}
