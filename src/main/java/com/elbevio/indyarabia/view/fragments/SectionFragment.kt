/*
 * Shows the article list for one section. It reads the section id and title from the fragment
 * arguments and shows any articles the DAO already holds for that section. Then, if the user's
 * network preferences match the current connection, it fetches fresh articles on a coroutine.
 * fetch runs refreshNews and the insert together on the IO dispatcher, then updates or creates the
 * adapter back on the main thread. The coroutines run on a job that onDestroy cancels.
 */
package com.elbevio.indyarabia.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elbevio.indyarabia.R
import com.elbevio.indyarabia.di.ViewModelFactory
import com.elbevio.indyarabia.models.data.Article
import com.elbevio.indyarabia.models.local.DaoAccess
import com.elbevio.indyarabia.models.local.Prefs
import com.elbevio.indyarabia.models.networking.apis.GetArticles
import com.elbevio.indyarabia.utils.NetworkDetector
import com.elbevio.indyarabia.view.adapters.SectionListAdapter
import com.elbevio.indyarabia.view.ui.VerticalSpaceItemDecoration
import com.elbevio.indyarabia.viewmodel.SectionViewModel

import dagger.android.support.DaggerFragment

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.coroutines.CoroutineContext

class SectionFragment : DaggerFragment(), CoroutineScope {

    private lateinit var sectionViewModel: SectionViewModel
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private var job: Job = Job()
    /**
     * Launched blocks start on the main thread and share one job, so a single cancel stops all of
     * them.
     */
    override val coroutineContext: CoroutineContext get() = Dispatchers.Main + job

    private var newsListing: RecyclerView? = null
    private var adapter: SectionListAdapter? = null
    private var tid: String? = null
    private var page: Int = 0
    private var articles: List<Article> = ArrayList()

    @Inject
    lateinit var newsDao: DaoAccess

    @Inject
    lateinit var getArticles: GetArticles

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_section, container, false)
        newsListing = view.findViewById(R.id.news_listing)
        newsListing!!.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        newsListing!!.addItemDecoration(VerticalSpaceItemDecoration(5))
        // The id is later parsed with toInt, so it must be a numeric string.
        tid = arguments?.get("sectionID") as String
        val title = arguments?.getString("title") as String
        // Scoped to the activity, so the title posted below reaches observers of the activity's
        // shared instance.
        sectionViewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(SectionViewModel::class.java)
        sectionViewModel.data.postValue(title)
        tid?.let {
            if (!it.isNullOrEmpty()) {
                // The adapter is created here only when the cache has rows; otherwise fetch
                // creates it after the network call.
                if (!newsDao.getAllArticles(it.toInt()).isNullOrEmpty()) {
                    articles = newsDao.getAllArticles(it.toInt())
                    adapter = SectionListAdapter(context!!, articles, newsDao)
                    newsListing!!.adapter = adapter
                }
                launch {
                    // A fetch needs both an enabled preference and a matching connection. For
                    // example, with wifi off, mobileData on and a Wi-Fi connection (2), neither
                    // branch runs and only the cache is shown.
                    if (Prefs.getInstance(context!!).wifi || Prefs.getInstance(context!!).mobileData) {
                        // hasNetworkConnection(): 2 = Wi-Fi, 1 = mobile data
                        if (Prefs.getInstance(context!!).wifi && NetworkDetector(context!!).hasNetworkConnection() == 2) {
                            fetch()
                        } else if (Prefs.getInstance(context!!).mobileData && NetworkDetector(context!!).hasNetworkConnection() == 1) {
                            fetch()
                        }
                    }
                }
            }
        }
        return view
    }

    private suspend fun fetch() {
        // The insert runs in the IO block right after the refresh, so leaving the section cannot
        // stop it between the delete and the insert; articles already holds the fresh list with
        // parentSectionId set before it is stored and shown.
        withContext(Dispatchers.IO) {
            refreshNews(tid!!)
            newsDao.insertArticles(articles)
        }
        // This runs on Main after withContext returns. An existing adapter gets the new list, and
        // a new one is made only when no cache was shown.
        if (adapter != null) {
            adapter?.update(articles)
        } else {
            adapter = SectionListAdapter(context!!, articles, newsDao)
            newsListing!!.adapter = adapter
        }
    }

    private suspend fun refreshNews(sectionID: String) {
        try {
            // A null anywhere in this chain leaves articles unchanged, and a caught exception is
            // only printed. In both cases fetch still inserts and shows the previous list.
            getArticles.getArticlesListAsync(sectionID).await().data?.apiTermPage?.articles?.let {
                // An empty response keeps the stored rows, since the delete runs only after a
                // non-empty list arrives.
                if (it.isNotEmpty() && page == 0) {
                    newsDao.deleteArticles(tid)
                    articles = it
                    it.forEach {
                        // Tags each article with the section it was fetched for before it is
                        // stored.
                        it.parentSectionId = sectionID.toInt()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }
}
