/*
 * Builds a LiveData stream for one article's details through NetworkBoundResource, keyed by nodeID
 * for both the API call and the DAO reads. Only the first article of a response is stored. It
 * carries the response's latest-articles list and keeps the like value already saved for that
 * node.
 */
package com.elbevio.indyarabia.models.repositories

import androidx.lifecycle.LiveData
import com.elbevio.indyarabia.models.data.Node
import com.elbevio.indyarabia.models.data.SectionMainResult
import com.elbevio.indyarabia.models.local.DaoAccess
import com.elbevio.indyarabia.models.networking.apis.GetArticleDetails
import com.elbevio.indyarabia.vo.NetworkBoundResource
import com.elbevio.indyarabia.vo.Resource
import kotlinx.coroutines.Deferred
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NodeRepository @Inject constructor(private val getArticleDetails: GetArticleDetails, private val newsDoa: DaoAccess) {


    suspend fun getArticleDetails(nodeID:Int): LiveData<Resource<List<Node>>> {
       return object : NetworkBoundResource<List<Node>, SectionMainResult>() {

           override fun processResponse(response: SectionMainResult): List<Node>? {
               // Only the first article gets the latest list. For articles [A, B], A.latest is set
               // and B is left untouched. A null or empty list is returned unchanged.
               val data = response.data?.nodePage?.data?.articles
               if (!data.isNullOrEmpty()) {
                   data[0].latest = response.data?.latest?.data?.articles
               }
              return data
           }

           override suspend fun saveCallResults(items: List<Node>) {
              // Stores only items[0]. Its likeArticle is copied from the row already saved for
              // nodeID, so a refresh keeps the stored like value. An empty list writes nothing.
              if (!items.isNullOrEmpty()){
                  val dbData = newsDoa.getArticleDetails(nodeID)
                  if(!dbData.isNullOrEmpty()){
                      items[0].likeArticle = dbData[0].likeArticle
                  }
                  newsDoa.insertArticleDetails(items[0])
              }
           }

           override fun shouldFetch(data: List<Node>?): Boolean {
               return true
           }

           override suspend fun loadFromDb(): List<Node> {
              return newsDoa.getArticleDetails(nodeID)
           }

           override fun createCallAsync(): Deferred<SectionMainResult> {
               return getArticleDetails.getNodeDetailsAsync(nodeID)
           }

       }.build().asLiveData()
   }

    /**
     * Delegates to getArticleBasket for this nodeID and returns its list of ints unchanged.
     */
    fun checkArticleBasket (nodeID: Int): List<Int> {
        return newsDoa.getArticleBasket(nodeID)
    }

}
