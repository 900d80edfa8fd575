package com.elbevio.indyarabia.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.elbevio.indyarabia.models.data.Article
import com.elbevio.indyarabia.models.repositories.SectionListingRepository
import com.elbevio.indyarabia.vo.Resource

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainListingViewModel @Inject constructor(
    private val sectionListingRepository: SectionListingRepository
): ViewModel() {

    private val tabID = MutableLiveData<Int>()
    var articles = MediatorLiveData<Resource<List<Article>>>()
    private var articleSource: LiveData<Resource<List<Article>>> = MutableLiveData()
    private var articlesJob: Job? = null

    fun setTabID(sectionID: Int) {
        tabID.value = sectionID
    }

    fun getNewsListing(): LiveData<Resource<List<Article>>> = Transformations.switchMap(tabID) { id -> getArticles(id) }

    private fun getArticles(sectionID: Int): LiveData<Resource<List<Article>>> {
        // A fetch still running for the previous tab is cancelled, so it can no longer attach its
        // listing after this one.
        articlesJob?.cancel()
        articlesJob = viewModelScope.launch(Dispatchers.Main) {
            // Detach the previous section's source first so a later tab switch stops forwarding
            // the old listing into the shared articles mediator.
            articles.removeSource(articleSource)

            // Fetched off the main thread but kept here, so a cancelled fetch cannot replace it.
            articleSource = withContext(Dispatchers.IO) {
                // Repository call runs off the main thread; a null result throws here and the
                // source is not attached.
                sectionListingRepository.getSectionListing(sectionID)!!
            }

            // Attached back on the main thread because MediatorLiveData sources must be added
            // there, and setting value requires it.
            articles.addSource(articleSource) { articles.value = it }
        }

        // Returns the same mediator for every tab, so switchMap keeps one observed LiveData while
        // its content is replaced.
        return articles
    }
}
