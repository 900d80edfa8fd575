/*
 * Loads an author's profile through a NetworkBoundResource, pairing the GetAuthorDetails call with
 * DaoAccess storage, and exposes the outcome as LiveData of Resource. The anonymous subclass
 * supplies the hooks. createCallAsync fetches, processResponse turns the reply into a list of at
 * most one Author, saveCallResults writes it, and loadFromDb reads it back by the same ID.
 * shouldFetch returns true whatever is cached.
 */
package com.elbevio.indyarabia.models.repositories

import androidx.lifecycle.LiveData

import com.elbevio.indyarabia.models.data.Author
import com.elbevio.indyarabia.models.data.AuthorMainResult
import com.elbevio.indyarabia.models.local.DaoAccess
import com.elbevio.indyarabia.models.networking.apis.GetAuthorDetails
import com.elbevio.indyarabia.vo.NetworkBoundResource
import com.elbevio.indyarabia.vo.Resource

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Deferred

@Singleton
class AuthorRepository @Inject constructor(
    private val getAuthorDetails: GetAuthorDetails,
    private val newsDoa: DaoAccess
) {

    suspend fun getAuthorDetails(authorID: Int): LiveData<Resource<List<Author>>> {
        return object : NetworkBoundResource<List<Author>, AuthorMainResult>() {
            /**
             * Returns an empty list if data or the profile is absent. Otherwise it returns one
             * Author whose authorID is overwritten with the requested ID, the same key that
             * loadFromDb queries with.
             */
            override fun processResponse(response: AuthorMainResult): List<Author>? {
                val data = response.data

                val authors = ArrayList<Author>()
                if (data != null && data.apiAuthorProfile?.data != null) {
                    data.apiAuthorProfile.data.authorID = authorID

                    // attach the articles of the first opinion widget to the author
                    if (data.apiWidgetOpinion?.isNotEmpty() == true && data.apiWidgetOpinion[0].data != null)
                        data.apiAuthorProfile.data.articles = data.apiWidgetOpinion[0].data!!.articles

                    authors.add(
                        data.apiAuthorProfile.data
                    )
                }

                return authors
            }

            override suspend fun saveCallResults(items: List<Author>) {
                if (items.isNotEmpty()) {

                    // keep the locally stored follow state
                    val savedDetails = newsDoa.getAuthorDetails(authorID)
                    // Only items[0] is touched, since processResponse yields at most one Author.
                    // With no stored row, the isFollowed value from the response is kept
                    // unchanged.
                    if (!savedDetails.isNullOrEmpty())
                        items[0].isFollowed = savedDetails[0].isFollowed
                    newsDoa.insertAuthorDetails(items)
                }
            }

            override fun shouldFetch(data: List<Author>?): Boolean {
                return true
            }

            override suspend fun loadFromDb(): List<Author> {
                return newsDoa.getAuthorDetails(authorID)
            }

            override fun createCallAsync(): Deferred<AuthorMainResult> {
                return getAuthorDetails.getAuthorAsync(authorID)
            }
        }.build().asLiveData()
    }


}
