/*
 * Builds a LiveData stream of the articles in one section through NetworkBoundResource, using
 * sectionID for the API call, the deletion of old rows and the DAO read. Every fetched article is
 * tagged with the section it came from before the list is inserted.
 */
package com.elbevio.indyarabia.models.repositories

import androidx.lifecycle.LiveData
import com.elbevio.indyarabia.models.data.Article
import com.elbevio.indyarabia.models.data.SectionMainResult
import com.elbevio.indyarabia.models.local.DaoAccess
import com.elbevio.indyarabia.models.networking.apis.GetArticles
import com.elbevio.indyarabia.vo.NetworkBoundResource
import com.elbevio.indyarabia.vo.Resource
import kotlinx.coroutines.Deferred
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SectionListingRepository @Inject constructor(private val getArticles: GetArticles, private val newsDoa: DaoAccess) {


    suspend fun getSectionListing(sectionID:Int): LiveData<Resource<List<Article>>> {

        return object : NetworkBoundResource<List<Article>, SectionMainResult>() {

            override fun processResponse(response: SectionMainResult): List<Article>? {
                val data = response.data?.apiTermPage?.articles
                // Deletes the stored articles for this section, matched by the string form of
                // sectionID. This happens even when the response has no articles, which can leave
                // the section empty in storage.
                newsDoa.deleteArticles(sectionID.toString())
                if (!data.isNullOrEmpty()) {
                   for (article in data){
                       // Tags each article with the sectionID it was fetched for, which loadFromDb
                       // passes to getAllArticles.
                       article.parentSectionId = sectionID
                   }
                }
                return data
            }

            override suspend fun saveCallResults(items: List<Article>) {
                newsDoa.insertArticles(items)
            }

            override fun shouldFetch(data: List<Article>?): Boolean {
                return true
            }

            override suspend fun loadFromDb(): List<Article> {
                return newsDoa.getAllArticles(sectionID)
            }

            override fun createCallAsync(): Deferred<SectionMainResult> {
                return getArticles.getArticlesListAsync(sectionID.toString())
            }

        }.build().asLiveData()
    }


}
