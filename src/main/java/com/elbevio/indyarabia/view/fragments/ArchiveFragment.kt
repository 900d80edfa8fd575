package com.elbevio.indyarabia.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elbevio.indyarabia.R
import com.elbevio.indyarabia.di.ViewModelFactory
import com.elbevio.indyarabia.models.data.Article
import com.elbevio.indyarabia.models.data.ParentSection
import com.elbevio.indyarabia.models.local.DaoAccess
import com.elbevio.indyarabia.models.networking.apis.GetArchive
import com.elbevio.indyarabia.utils.EndlessScrollListener
import com.elbevio.indyarabia.view.adapters.VerticalListAdapter
import com.elbevio.indyarabia.view.ui.VerticalSpaceItemDecoration
import com.elbevio.indyarabia.viewmodel.SectionViewModel
import com.elbevio.indyarabia.vo.Resource
import dagger.android.support.DaggerFragment
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ArchiveFragment : DaggerFragment() , CoroutineScope {

    // Using the Main (UI) dispatcher
    private val job = Job()
    /**
     * Every coroutine here is a child of job, so cancelling job stops them all.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    @Inject lateinit var getArchive: GetArchive
    @Inject lateinit var newsDao: DaoAccess
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var sectionViewModel: SectionViewModel
    private val sectionNames = mutableListOf<String>()
    private var sectionID = "0"
    private var monthsID = "0"
    private var yearString = "0"
    private val news: MutableList<Article> = mutableListOf()
    private var adapter: VerticalListAdapter? = null
    private var currentPage = 0
    private var total = 0
    private lateinit var articleList: RecyclerView
    private lateinit var scrollListener: EndlessScrollListener


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_archive, container, false)
        // The "title" argument is required; a missing one makes this cast fail.
        sectionViewModel.data.postValue(arguments?.getString("title") as String)
        val sectionSpinner = view.findViewById<Spinner>(R.id.sections)
        articleList = view.findViewById(R.id.article_list)
        val manager = LinearLayoutManager(context!!, LinearLayoutManager.VERTICAL, false)
        articleList.layoutManager = manager
        articleList.addItemDecoration(VerticalSpaceItemDecoration(5))

        sectionViewModel.sections.observe(
                viewLifecycleOwner,
                Observer<Resource<List<ParentSection>>> { resource ->
                    if (resource.data != null && resource.data.isNotEmpty()) {
                        sectionNames.clear()
                        for (i in resource.data) {
                            // Each section must have a name; a null name throws here.
                            sectionNames.add(i.name!!)
                        }
                        sectionNames.add(0, getString(R.string.choose_category))

                        val sectionAdapter = ArrayAdapter(context!!, R.layout.spinner_item, sectionNames)
                        sectionSpinner.adapter = sectionAdapter
                        sectionSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                                // Spinners fire onItemSelected once when their adapter is set, at
                                // position 0; skipping position 0 while the filter is still "0"
                                // stops that initial call from clearing the list and reloading
                                // what the launch in onCreateView already fetches.
                                if (sectionID != "0" || position != 0) {
                                    // Position 0 is the "choose category" hint inserted ahead of
                                    // the sections, so a section is found at position - 1;
                                    // choosing the hint again resets the filter to "0".
                                    sectionID = if(position != 0)resource.data!![position - 1].tid!!else "0"
                                    // Any filter change drops the loaded articles, cancels the
                                    // requests still running and restarts at page 0 so pages from
                                    // the old filter are not mixed in; the scroll listener restarts
                                    // too, so the new pages load as it scrolls.
                                    news.clear()
                                    currentPage = 0
                                    scrollListener.resetState(0)
                                    job.cancelChildren()
                                    launch {
                                        setFilter(yearString, monthsID, sectionID, currentPage)
                                    }

                                }
                            }

                            override fun onNothingSelected(adapter: AdapterView<*>) {

                            }
                        }

                    }
                })
        // A view rebuilt from the back stack starts again at page 0 in its own list adapter.
        news.clear()
        currentPage = 0
        adapter = null
        job.cancelChildren()
        // Loads the first page, unfiltered with every filter at "0" on a first view, before any
        // spinner choice is made; a rebuilt view's spinners show their hints and reset the filters.
        launch{
            setFilter(yearString, monthsID, sectionID, currentPage)
        }
        val months = DateFormatSymbols(Locale("ar")).months
        val monthSpinner = view.findViewById<Spinner>(R.id.months)

        // DateFormatSymbols may end the array with a blank thirteenth month; only named months are listed.
        val monthList = months.filter { it.isNotEmpty() }.toMutableList()
        monthList.add(0, getString(R.string.choose_month))
        val monthAdapter = ArrayAdapter(context!!, R.layout.spinner_item, monthList)

        monthSpinner.adapter = monthAdapter
        monthSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                if (monthsID != "0" || position != 0) {
                    // Position 0 is the month hint, so positions 1 to 12 map straight to month
                    // numbers, for example position 3 sends "3".
                    monthsID = (position).toString()
                    news.clear()
                    currentPage = 0
                    scrollListener.resetState(0)
                    job.cancelChildren()
                    launch{
                        setFilter(yearString, monthsID, sectionID, currentPage)
                    }

                }
            }

            override fun onNothingSelected(adapter: AdapterView<*>) {

            }
        }




        val yearSpinner = view.findViewById<Spinner>(R.id.years)

        var year = Calendar.getInstance().get(Calendar.YEAR)

        val yearList = mutableListOf<String>()
        // Years are listed newest first down to 2019; in 2021 the list is 2021, 2020, 2019, then
        // the hint is put in front.
        while(year >= 2019) {
            yearList.add(year.toString())
            year--
        }
        yearList.add(0, getString(R.string.choose_year))

        val yearAdapter = ArrayAdapter(context!!, R.layout.spinner_item, yearList)

        yearSpinner.adapter = yearAdapter
        yearSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                if (yearString != "0" || position != 0) {
                    yearString = if (position != 0)
                        yearList[position]
                    else "0"
                    news.clear()
                    currentPage = 0
                    scrollListener.resetState(0)
                    job.cancelChildren()
                    launch{
                        setFilter(yearString, monthsID, sectionID, currentPage)
                    }

                }
            }

            override fun onNothingSelected(adapter: AdapterView<*>) {

            }
        }

        scrollListener = object : EndlessScrollListener(manager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                // The total comes from the last response for the current filter, so paging stops
                // once every reported article is held; while total is still 0 no further page is
                // requested.
                if (news.size < total) {
                    currentPage += 1
                    launch {
                        setFilter(yearString, monthsID, sectionID, currentPage)
                    }
                }
            }
        }
        articleList.addOnScrollListener(scrollListener)

        return view

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to the activity, so its sections and title data are shared with
        // other fragments of that activity.
        sectionViewModel =
                ViewModelProviders.of(activity!!, viewModelFactory).get(SectionViewModel::class.java)

    }

    suspend fun setFilter(year: String, month: String, sectionID: String, pageNumber: Int) {
        // The request runs on IO; the list update and the adapter work below run after withContext
        // returns, back on the Main dispatcher of this scope. A failed request changes nothing.
        val response = try {
            withContext(Dispatchers.IO) {
                getArchive.getArticlesArchiveAsync(year, month, sectionID, pageNumber.toString()).await()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        // An empty page still sets total, so paging stops when a filter has no more results. A
        // page asked for under a filter that has changed since is dropped, so it is not mixed into
        // the new list.
        if (response != null &&
            listOf(year, month, sectionID) == listOf(yearString, monthsID, this@ArchiveFragment.sectionID)) {
            total = response.total
            news.addAll(response.data?.apiArchive?.articles.orEmpty())
        }
            if (adapter != null) {
                // The same mutable list instance is submitted each time, which the list adapter
                // may treat as unchanged.
                adapter!!.submitList(news)
            } else {
                adapter = VerticalListAdapter(context!!, news, newsDao)
                articleList.adapter = adapter
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }
}
