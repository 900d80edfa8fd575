/*
 * Reads the "keyword" argument and shows the articles found for it, with a summary line above the
 * list. onCreate gets the activity-scoped SectionViewModel, and onCreateView binds the views,
 * posts "Search" and launches fetch on the main dispatcher. fetch runs performSearch on the IO
 * dispatcher, then, back on main, sets the summary text and a VerticalListAdapter. performSearch
 * reports only through the articles and failed fields, which fetch reads after the IO block
 * returns. Every coroutine started here is a child of one Job, which is cancelled in onDestroy.
 */
package com.elbevio.indyarabia.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elbevio.indyarabia.R
import com.elbevio.indyarabia.di.ViewModelFactory
import com.elbevio.indyarabia.models.data.Article
import com.elbevio.indyarabia.models.local.DaoAccess
import com.elbevio.indyarabia.models.networking.apis.GetSearchResult
import com.elbevio.indyarabia.view.adapters.VerticalListAdapter
import com.elbevio.indyarabia.viewmodel.SectionViewModel
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class SearchResultFragment : DaggerFragment(), CoroutineScope {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var sectionViewModel: SectionViewModel

    @Inject
    lateinit var getSearchResults: GetSearchResult
    @Inject
    lateinit var  newsDao: DaoAccess

    /**
     * Parent of every coroutine launched in this scope, so cancelling it stops a fetch that is
     * still running.
     */
    private val job = Job()
    /**
     * The main dispatcher makes the code after withContext in fetch touch views on the UI thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    private var searchText: String? = null
    /**
     * Starts empty, so a failed first search or one with no articles still hands the adapter an
     * empty list.
     */
    private var articles: List<Article> = ArrayList()
    private var failed = false

    private lateinit var searchList: RecyclerView
    private lateinit var searchTextResult: TextView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_search_result, container, false)
        searchList = view.findViewById(R.id.search_list)
        searchTextResult = view.findViewById(R.id.search_result)
        searchList.layoutManager = LinearLayoutManager(this.context!!,LinearLayoutManager.VERTICAL,false)
        val bundle = this.arguments
        searchText = bundle?.get("keyword") as String
        sectionViewModel.data.postValue("Search")
        // Launched only after both views are assigned, because fetch writes to searchTextResult
        // and searchList when it resumes.
        launch { fetch() }
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sectionViewModel =
            ViewModelProviders.of(this.activity!!, viewModelFactory).get(SectionViewModel::class.java)
    }

    // run to fetch search result then update the view
    suspend fun fetch(){
        // withContext suspends until performSearch finishes, so the checks below see its final
        // failed and articles values.
        withContext(Dispatchers.IO){ performSearch()}
        // A failed search says so; zero articles shows the no-results message instead of the
        // count with the query.
        if(failed) searchTextResult.text = getString(R.string.failed)
        else if(articles.isNotEmpty()) searchTextResult.text = "${articles.size} نتائج ل $searchText"
        else searchTextResult.text = "لا يوجد نتائج لبحثك"
        // The adapter is built in every case. For example, after a failed first search, articles
        // is still the empty initial list and the list shows nothing.
        val articlesAdapter = VerticalListAdapter(this.context!!,articles,newsDao)
        searchList.adapter = articlesAdapter
    }

    // called by fetch()
    suspend fun performSearch(){
        // Any failure is printed and marked, leaving articles unchanged.
        failed = false
        try {
            // An exception from this call or from await, including one from searchText being null,
            // is caught below.
            val getSearchAsync = getSearchResults.getArticlesListAsync(searchText!!)
            val result = getSearchAsync.await().data
            if(result != null){
                // articles is replaced only when the page holds at least one article. A null
                // result or an empty page keeps the previous list.
                if(!(result.apiSearchPage?.articles.isNullOrEmpty())){
                    articles = result.apiSearchPage?.articles!!
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            failed = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the shared job so that a pending fetch does not resume and write to views after
        // the fragment is destroyed.
        job.cancel()
    }


}
