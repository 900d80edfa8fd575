/*
 * Shows a two-column grid of articles for one tab. The tab id comes from the fragment's arguments
 * and is passed to the injected view model in onCreate. onCreateView builds the grid and observes
 * the view model's listing. Each non-empty result replaces the adapter, which also receives the
 * injected DAO.
 */
package com.elbevio.indyarabia.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elbevio.indyarabia.R
import com.elbevio.indyarabia.di.ViewModelFactory
import com.elbevio.indyarabia.models.data.Article
import com.elbevio.indyarabia.models.local.DaoAccess
import com.elbevio.indyarabia.view.adapters.HomeViewListAdapter
import com.elbevio.indyarabia.view.ui.VerticalSpaceItemDecoration
import com.elbevio.indyarabia.viewmodel.MainListingViewModel
import com.elbevio.indyarabia.vo.Resource

import dagger.android.support.DaggerFragment

import javax.inject.Inject

class MainListingFragment : DaggerFragment() {

    /**
     * Assigned in onCreate, which runs before onCreateView reads it, so the lateinit access there
     * is already initialised.
     */
    private lateinit var mainListingFragmentViewModel: MainListingViewModel
    private var newsListingAdapter: HomeViewListAdapter? = null

    @Inject
    lateinit var newsDao: DaoAccess

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private var tid: Int? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.fragment_section, container, false)

        val newsListing = view.findViewById<RecyclerView>(R.id.news_listing)

        val layoutManager = GridLayoutManager(context, 2)
        // The first four items share a row in pairs, every later item takes the full width
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With two spans, position 3 gets span 1 and sits beside position 2, while
                // position 4 gets span 2 and fills its own row.
                return if (position > 3) 2 else 1
            }
        }

        val line = view.findViewById<View>(R.id.view)
        line.visibility = View.VISIBLE
        newsListing.layoutManager = layoutManager
        newsListing.addItemDecoration(VerticalSpaceItemDecoration(60))
        // Observed with the fragment as owner, so updates stop when the fragment is destroyed
        // rather than when its view is.
        mainListingFragmentViewModel.getNewsListing().observe(this, Observer<Resource<out List<Article>>> { it ->
            if (it != null) {
                // A null or empty result leaves any adapter already set in place.
                if (it.data != null && !it.data.isEmpty()) {
                    // context!! throws if the fragment is detached when data arrives.
                    this.newsListingAdapter = HomeViewListAdapter(context!!, it.data, newsDao)
                    newsListing.adapter = newsListingAdapter
                }
            }
        })
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.mainListingFragmentViewModel = ViewModelProviders.of(this, viewModelFactory).get(MainListingViewModel::class.java)
        if (arguments != null) {
            // The cast requires an Int under "tid", because a missing key yields null, and null
            // cast to Int throws.
            this.tid=arguments!!["tid"] as Int
            this.mainListingFragmentViewModel.setTabID(this.tid!!)
        }
    }
}
