/*
 * Shows a home list of term pages, first from the local cache and then from the network when the
 * stored preferences allow. onCreate must run first, since the view-building code posts to the
 * activity-scoped SectionViewModel. When building the view, cached rows go into a HomeListAdapter,
 * and a coroutine tied to the fragment's job may call fetch. fetch runs getHomeMainList on the IO
 * dispatcher, which replaces and re-caches apiTermPage and sets sucess. Back on the main thread,
 * fetch moves the lead article to the view model and creates or updates the adapter.
 */
package com.elbevio.indyarabia.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elbevio.indyarabia.R
import com.elbevio.indyarabia.di.ViewModelFactory
import com.elbevio.indyarabia.models.data.ApiTermPage
import com.elbevio.indyarabia.models.local.DaoAccess
import com.elbevio.indyarabia.models.local.Prefs
import com.elbevio.indyarabia.models.networking.apis.GetHomeData
import com.elbevio.indyarabia.utils.NetworkDetector
import com.elbevio.indyarabia.view.adapters.HomeListAdapter
import com.elbevio.indyarabia.viewmodel.SectionViewModel

import dagger.android.support.DaggerFragment

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.coroutines.CoroutineContext

import org.greenrobot.eventbus.EventBus

class HomeViewFragment : DaggerFragment(),CoroutineScope {
    /**
     * Parent of every coroutine launched here, because coroutineContext adds it to the main
     * dispatcher; cancelling it in onDestroy stops a pending fetch.
     */
    private var job: Job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * The list the adapter shows: the cached rows at first, then the list from the last network
     * response.
     */
    private var apiTermPage : MutableList<ApiTermPage>? = null

    @Inject
    lateinit var getHomeData: GetHomeData

    @Inject
    lateinit var newsDao: DaoAccess

    private  var adapter : HomeListAdapter? = null

    private lateinit var sectionViewModel : SectionViewModel



    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var homeListing : RecyclerView

    /**
     * Written only by getHomeMainList; fetch changes the list and adapter only when the last call
     * reached its end without throwing.
     */
    private var sucess : Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so the article posted below reaches any other observer of the
        // same SectionViewModel in this activity.
        sectionViewModel = ViewModelProviders.of(activity!!, viewModelFactory)
            .get(SectionViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflateMainView(inflater, container)
    }

    private fun inflateMainView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.fragment_home_view,container,false)
        homeListing = view.findViewById(R.id.home_listing)
        homeListing.visibility = View.VISIBLE
        homeListing.layoutManager = LinearLayoutManager(context!!,RecyclerView.VERTICAL,false)
        val progressBar : ProgressBar = view.findViewById(R.id.progressBar)
        progressBar.visibility=View.VISIBLE
        // Read synchronously before any network call, so cached pages show straight away and stay
        // shown when no fetch happens.
        apiTermPage = newsDao.getHomeData()
        if (!apiTermPage.isNullOrEmpty()) {
            if (apiTermPage!![0].data != null) {
                if (!apiTermPage!![0].data!!.articles.isNullOrEmpty()){
                    // The first article of the first page goes to the view model and is removed,
                    // so the list does not show it again; articles [a, b, c] posts a and leaves
                    // [b, c].
                    sectionViewModel.getArticle().postValue(apiTermPage!![0].data!!.articles[0])
                    apiTermPage!![0].data!!.articles.removeAt(0)
                }
            }

            val listener = object : HomeListAdapter.HomeListListener {
                override fun onMoreClicked(term: ApiTermPage) {
                    EventBus.getDefault().post(term)
                }
            }

            // Built only when the cache had rows; otherwise fetch creates it later.
            adapter = HomeListAdapter(context!!,apiTermPage!!, newsDao, listener )

            homeListing.adapter = adapter
            progressBar.visibility=View.GONE
        }

        // Refresh from the network only over a connection type enabled in the preferences
        launch {
            // With both preferences off, nothing is fetched. A hasNetworkConnection value of 2
            // fetches only with wifi enabled, and 1 only with mobileData enabled.
            if (Prefs.getInstance(context!!).wifi == true || Prefs.getInstance(context!!).mobileData == true) {
                if (Prefs.getInstance(context!!).wifi == true && NetworkDetector(context!!).hasNetworkConnection() == 2) {
                    fetch()
                } else if (Prefs.getInstance(context!!).mobileData == true && NetworkDetector(context!!).hasNetworkConnection() == 1) {
                    fetch()
                }
            }
            // fetch suspends, so this runs after it returns, whether the fetch ran, failed or was
            // skipped.
            progressBar.visibility = View.GONE
        }

        return view
    }

    /**
     * Must be called from this fragment's main-dispatcher scope, because the code after
     * withContext touches the view model, the adapter and the RecyclerView.
     */
    suspend fun fetch() {
        withContext(Dispatchers.IO) {
            getHomeMainList()
        }
        if (!apiTermPage.isNullOrEmpty() && sucess) {
            if (apiTermPage!![0].data != null) {
                if (!apiTermPage!![0].data!!.articles.isNullOrEmpty()){
                    sectionViewModel.getArticle().postValue(apiTermPage!![0].data!!.articles[0])
                    apiTermPage!![0].data!!.articles.removeAt(0)
                }
            }

            // Null when the cache was empty while the view was built.
            if (adapter == null){
                val listener = object : HomeListAdapter.HomeListListener {
                    override fun onMoreClicked(term: ApiTermPage) {
                        EventBus.getDefault().post(term)
                    }
                }

                adapter = HomeListAdapter(
                    context!!,
                    apiTermPage!!,
                    newsDao,
                    listener
                )

                homeListing.adapter = adapter
            }else {
                adapter!!.updateData(apiTermPage!!)
            }
        }
    }

    suspend fun getHomeMainList() {
        try {
            val response = getHomeData.getHomeListAsync().await()
            apiTermPage = response.data.apiTermPage

            // The top widget goes in at index 0 before caching, so the cached list and the shown
            // list share this order. An empty apiWidgetTop throws here and the fetch counts as
            // failed, with the cached home data kept.
            apiTermPage!!.add(0, response.data.apiWidgetTop[0])
            // Old cached home data is cleared just before the fresh list is stored.
            newsDao.deleteHomeData()
            newsDao.insertHomeData(apiTermPage!!)
            // Reached only when the request, the widget insert and both DAO calls succeed.
            sucess = true
        } catch (e: Exception) {
            // Any exception from await, the widget lookup or the DAO lands here.
            sucess = false
            e.printStackTrace()
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }
}
