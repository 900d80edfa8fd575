/*
 * Shows a vertical list of opinion articles, first from the local database and then from the
 * network if the user's connection preferences allow it. onCreateView fills the list from cached
 * rows, then launches a coroutine on the main dispatcher that calls fetch. fetch runs refreshNews
 * on the IO dispatcher, writes the result back to the database, and then updates or creates the
 * adapter. The articles field is shared by these steps and holds whatever list was loaded last.
 * onCreate must run before onCreateView, because onCreateView posts the title to the view model
 * that onCreate obtains.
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
import com.elbevio.indyarabia.models.networking.apis.GetOpinions
import com.elbevio.indyarabia.utils.NetworkDetector
import com.elbevio.indyarabia.view.adapters.OpinionListingAdapter
import com.elbevio.indyarabia.viewmodel.SectionViewModel
import dagger.android.support.DaggerFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

class OpinionFragment : DaggerFragment(), CoroutineScope {

    private lateinit var sectionViewModel: SectionViewModel
    private lateinit var opinionListing: RecyclerView
    private var adapter: OpinionListingAdapter? = null

    @Inject
    lateinit var getOpinions: GetOpinions
    @Inject
    lateinit var newsDao: DaoAccess
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * This is the parent of every coroutine launched from this fragment, so cancelling it in
     * onDestroy stops any pending fetch.
     */
    private var job: Job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Stays empty if neither the database nor the network returns any rows.
     */
    private var articles:List<Article> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =  inflater.inflate(R.layout.fragment_opinion, container, false)
        opinionListing = view.findViewById(R.id.opinion_listing)
        // A "title" string argument is required, because without it the cast throws.
        val title = arguments?.getString("title") as String
        sectionViewModel.data.postValue(title)
        opinionListing.layoutManager = LinearLayoutManager(context!!, RecyclerView.VERTICAL, false)

        val data= newsDao.getAllArticles(61)
        // The adapter is created here only when cached rows exist; otherwise fetch creates it
        // later.
        if (!data.isNullOrEmpty()) {
            articles = newsDao.getAllArticles(61)
            adapter = OpinionListingAdapter(context!!, articles, newsDao)
            opinionListing.adapter = adapter
        }

        launch{
            // Only fetch over a connection type the user has enabled in the preferences
            if (Prefs.getInstance(context!!).wifi || Prefs.getInstance(context!!).mobileData)
            {
                // A fetch happens only when an enabled preference matches the detector's result: 2
                // with wifi, or 1 with mobileData. Any other result skips the fetch.
                if (Prefs.getInstance(context!!).wifi && NetworkDetector(context!!).hasNetworkConnection() == 2) {
                    fetch()
                }
                else if (Prefs.getInstance(context!!).mobileData && NetworkDetector(context!!).hasNetworkConnection() == 1) {
                    fetch()
                }
            }
        }

        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sectionViewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(SectionViewModel::class.java)
    }

    private suspend fun fetch() {
        withContext(Dispatchers.IO) {
            refreshNews()
        }
        // This runs back on the main dispatcher after the IO block returns. If refreshNews got
        // nothing, articles still holds the list loaded earlier.
        newsDao.insertArticles(articles)
        if (adapter != null) {
            adapter!!.update(articles)
        } else {
            adapter = OpinionListingAdapter(context!!, articles, newsDao)
            opinionListing.adapter = adapter
        }
    }

    private suspend fun refreshNews() {
        try {
            val mData = getOpinions.getOpinionListAsync().await()
            // Only the first term page's articles are used, and a missing or empty page leaves
            // both articles and the database untouched.
            if (!mData.data?.apiTermPage.isNullOrEmpty() && !mData.data?.apiTermPage!![0].data?.articles.isNullOrEmpty()) {
                articles = (mData.data?.apiTermPage!![0].data?.articles)!!
                // Cached rows are cleared only once a non-empty replacement list is in hand. Each
                // new article is tagged with 61, so later getAllArticles(61) calls find it.
                newsDao.deleteArticles("61")
                for (article in articles)
                {
                    article.parentSectionId = 61
                }
            }
        } catch (exception: Exception) {
            // Any failure is only logged, so fetch continues with the previous list.
            exception.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }
}
