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
import com.elbevio.indyarabia.models.networking.apis.GetVideos
import com.elbevio.indyarabia.utils.NetworkDetector
import com.elbevio.indyarabia.view.adapters.VideoListAdapter
import com.elbevio.indyarabia.viewmodel.SectionViewModel

import dagger.android.support.DaggerFragment

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideosFragment : DaggerFragment(), CoroutineScope {

    private val job = Job()

    @Inject
    lateinit var getVideos: GetVideos

    @Inject
    lateinit var newsDao: DaoAccess

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var videoListing: RecyclerView

    private var articles: MutableList<Article>
    private var adapter: VideoListAdapter? = null

    private lateinit var sectionViewModel: SectionViewModel

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    init {
        articles = mutableListOf()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sectionViewModel =
            ViewModelProviders.of(activity!!, viewModelFactory).get(SectionViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        sectionViewModel.data.postValue("Videos")
        val view = inflater.inflate(R.layout.fragment_videos, container, false)

        videoListing = view.findViewById(R.id.video_listing)
        videoListing.layoutManager = LinearLayoutManager(context!!, RecyclerView.VERTICAL, false)

        // Cached video articles are stored under parent section id -5, so the list shows from the
        // local store before any network result arrives; an empty or null cache leaves the adapter
        // unset until a fetch succeeds.
        if (!newsDao.getAllArticles(-5).isNullOrEmpty()) {
            articles = newsDao.getAllArticles(-5)
            adapter = VideoListAdapter(context!!, articles, newsDao)
            videoListing.adapter = adapter
        }

        // Runs on the main dispatcher tied to job, so the launch is cancelled in onDestroy; a
        // fetch happens only when the connection type matches a setting the user enabled.
        launch {
            if (Prefs.getInstance(context!!).wifi || Prefs.getInstance(context!!).mobileData) {
                // Connection type 2 goes with the Wi-Fi setting, 1 with the mobile data setting
                if (Prefs.getInstance(context!!).wifi && NetworkDetector(context!!).hasNetworkConnection() == 2)
                    fetch()
                else
                    if (Prefs.getInstance(context!!).mobileData && NetworkDetector(context!!).hasNetworkConnection() == 1)
                        fetch()

            }
        }

        return view
    }

    /**
     * Network work and the database write go to the IO dispatcher, so leaving the screen cannot
     * stop the write between the delete and the insert; the adapter update happens back on the
     * main context.
     */
    private suspend fun fetch() {
        withContext(Dispatchers.IO) {
            refreshNews()
            // Inserts whatever articles holds, so when the request failed or returned nothing the
            // cached list is written back unchanged.
            newsDao.insertArticles(articles)
        }

        if (adapter != null)
            adapter!!.update(articles)
        else {
            adapter = VideoListAdapter(context!!, articles, newsDao)
            videoListing.adapter = adapter
        }
    }

    private suspend fun refreshNews() {

        try {

            val result = getVideos.getVideoListAsync().await()

            // The old -5 rows are deleted and the list replaced only when the response has at
            // least one article, so an empty or failed reply keeps the existing cache. A new list
            // is taken, as the shown adapter may still hold the old one.
            if (!result.data?.apiWidgetVideo?.data?.articles.isNullOrEmpty()) {
                articles = result.data?.apiWidgetVideo?.data?.articles!!.toMutableList()
                newsDao.deleteArticles("-5")
                // Tags each fetched article with -5 so the next getAllArticles(-5) finds it.
                articles.forEach {
                    it.parentSectionId  = -5
                }
            }

        } catch (e: Exception) {
            // Any failure is only logged, leaving articles as it was.
            e.printStackTrace()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }
}
