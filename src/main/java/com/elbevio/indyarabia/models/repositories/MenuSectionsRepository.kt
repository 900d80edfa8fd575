/*
 * Builds LiveData streams for the main section list, the side menu and the home second view. Each
 * one subclasses NetworkBoundResource with hooks that call a GetMenuSections endpoint, turn its
 * result into a list, write that list through DaoAccess and read the stored rows back. All three
 * streams share the one injected DaoAccess. Only the side menu depends on input: the caller's load
 * flag decides whether it fetches, and processing a response clears the Prefs load flag.
 */
package com.elbevio.indyarabia.models.repositories

import android.content.Context
import androidx.lifecycle.LiveData
import com.elbevio.indyarabia.models.data.HomeData
import com.elbevio.indyarabia.models.data.HomeViewResult
import com.elbevio.indyarabia.models.data.Menu
import com.elbevio.indyarabia.models.data.ParentSection
import com.elbevio.indyarabia.models.data.SectionResult
import com.elbevio.indyarabia.models.data.SideMenuResult
import com.elbevio.indyarabia.models.local.DaoAccess
import com.elbevio.indyarabia.models.local.Prefs
import com.elbevio.indyarabia.models.networking.apis.GetMenuSections
import com.elbevio.indyarabia.vo.NetworkBoundResource
import com.elbevio.indyarabia.vo.Resource
import kotlinx.coroutines.Deferred
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MenuSectionsRepository @Inject constructor(private val getMenuSections: GetMenuSections, private val newsDoa: DaoAccess) {


   suspend fun getSections(): LiveData<Resource<List<ParentSection>>> {
       return object : NetworkBoundResource<List<ParentSection>, SectionResult>() {

           override fun processResponse(response: SectionResult): List<ParentSection>? {
               return response.data
           }

           override suspend fun saveCallResults(items: List<ParentSection>) {
               newsDoa.insertMenuSections(items)
           }

           /**
            * Returns true no matter what is cached, so every call to getSections asks for a
            * network fetch.
            */
           override fun shouldFetch(data: List<ParentSection>?): Boolean {
               return true
           }

          override suspend fun loadFromDb() = newsDoa.allSections

           override fun createCallAsync(): Deferred<SectionResult> {
               return getMenuSections.getMainSectionsAsync()
           }

       }.build().asLiveData()
   }


   suspend fun getSideMenu (applicationContext: Context, load:Boolean): LiveData<Resource<List<Menu>>> {
       return object : NetworkBoundResource<List<Menu>, SideMenuResult>() {

           override fun processResponse(response: SideMenuResult): List<Menu>? {
               // Resets the stored load flag and deletes all stored side menus. Once the new items
               // are saved, the table holds only the latest response's menus.
               Prefs.getInstance(applicationContext).load = false
               newsDoa.deleteSideMenus()
               return response.menu
           }

           override suspend fun saveCallResults(items: List<Menu>) {
            newsDoa.insertSideMenuSections(items)
           }

           /**
            * Ignores the cached data passed in, so the caller's load argument alone decides
            * whether the side menu is fetched.
            */
           override fun shouldFetch(data: List<Menu>?): Boolean {
               return load
           }

           override suspend fun loadFromDb() = newsDoa.allSideMenu

           override fun createCallAsync(): Deferred<SideMenuResult> {
               return getMenuSections.getSideMenuAsync()
           }

       }.build().asLiveData()

   }

    /**
     * Replaces every stored side menu row with menus, without any network call. Deleting first
     * means entries absent from menus do not remain, so an empty list leaves the table empty.
     */
    fun changeDatabase(menus:List<Menu>){
        newsDoa.deleteSideMenus()
        newsDoa.insertSideMenuSections(menus)
    }

    suspend fun getHomeSecondView(): LiveData<Resource<List<HomeData>>> {
       return object :  NetworkBoundResource<List<HomeData>, HomeViewResult>() {

           override fun processResponse(response: HomeViewResult): List<HomeData>? {
               // Wraps the single data object in a list of zero or one element. A null data yields
               // an empty list, and the stored second view rows are deleted in either case.
               val list = ArrayList<HomeData>()
               newsDoa.deleteHomeSecondView()
               response.data?.let { list.add(it) }
               return list
           }

           override suspend fun saveCallResults(items: List<HomeData>) {
               newsDoa.insertHomeSecondView(items)
           }

           override fun shouldFetch(data: List<HomeData>?): Boolean {
               return true
           }

           override suspend fun loadFromDb() = newsDoa.allHomeSecondView

           override fun createCallAsync(): Deferred<HomeViewResult> {
               return getMenuSections.getSecondViewAsync()
           }

       }.build().asLiveData()
    }


}
