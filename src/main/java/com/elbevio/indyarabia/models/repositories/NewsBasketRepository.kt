/*
 * Gives the stored news basket as LiveData and removes one entry by its nid, both straight through
 * DaoAccess with no network involved.
 */
package com.elbevio.indyarabia.models.repositories

import androidx.lifecycle.LiveData
import com.elbevio.indyarabia.models.data.NewsBasket
import com.elbevio.indyarabia.models.local.DaoAccess
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NewsBasketRepository @Inject constructor(private val newsDoa: DaoAccess) {

    fun getNewsBasket(): LiveData<List<NewsBasket>>{
        return newsDoa.newsBasket
    }

    fun performDelete (nid:Int) {
        newsDoa.deleteFromBasket(nid)
    }

}
