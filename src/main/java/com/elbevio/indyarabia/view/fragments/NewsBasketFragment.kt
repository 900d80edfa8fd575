/*
 * Lists saved basket items and lets the user swipe a row left to delete it. The view model is
 * scoped to the activity. onCreateView posts a heading, starts a local load and observes the
 * basket. Each emission is copied into a mutable list that is handed to a new adapter. onSwiped
 * uses the swiped position to index that same list, so the list and the adapter rows must stay in
 * step.
 */
package com.elbevio.indyarabia.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elbevio.indyarabia.R
import com.elbevio.indyarabia.di.ViewModelFactory
import com.elbevio.indyarabia.models.data.NewsBasket
import com.elbevio.indyarabia.view.adapters.NewsBasketListAdapter
import com.elbevio.indyarabia.view.adapters.holders.CellViewHolder
import com.elbevio.indyarabia.view.ui.RecyclerItemTouchHelper
import com.elbevio.indyarabia.view.ui.VerticalSpaceItemDecoration
import com.elbevio.indyarabia.viewmodel.SectionViewModel

import dagger.android.support.DaggerFragment

import javax.inject.Inject

class NewsBasketFragment : DaggerFragment(), RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var sectionViewModel: SectionViewModel
    private var adapter: NewsBasketListAdapter? = null
    /**
     * Holds the latest emission and is shared by the observer and onSwiped, which indexes it by
     * adapter position.
     */
    private var newsBasketList: MutableList<NewsBasket>? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_news_basket, container, false)

        val noDataLayout = view.findViewById<RelativeLayout>(R.id.no_data_layout)

        val newsBasketListing = view.findViewById<RecyclerView>(R.id.news_basket_listing)
        newsBasketListing.layoutManager = LinearLayoutManager(context!!, RecyclerView.VERTICAL, false)
        newsBasketListing.addItemDecoration(VerticalSpaceItemDecoration(5))
        // Passes 0 and ItemTouchHelper.LEFT, with this fragment as the listener that receives
        // onSwiped.
        val itemTouchHelper = ItemTouchHelper(RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this))
        itemTouchHelper.attachToRecyclerView(newsBasketListing)

        // Activity scope means this instance, including its data value, is shared with other
        // fragments obtained through the same activity.
        sectionViewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(SectionViewModel::class.java)
        sectionViewModel.data.postValue("مفضلتي")
        // Starts loading before the observer is attached.
        sectionViewModel.getLocaleNewsBasket()
        sectionViewModel.getNewsBasket().observe(viewLifecycleOwner, Observer<List<NewsBasket>> {
            newsBasketList = it?.toMutableList()
            // A null emission becomes a null list and, like an empty one, shows the no-data
            // layout.
            if (!newsBasketList.isNullOrEmpty()) {
                noDataLayout.visibility=View.GONE
                adapter = NewsBasketListAdapter(context!!, newsBasketList!!)
                newsBasketListing.adapter = adapter
            } else {
                noDataLayout.visibility=View.VISIBLE
            }
        })
        return view
    }


    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
        if (viewHolder is CellViewHolder) {
            // The nid is read before removeItem, so it belongs to the swiped row even if removal
            // shifts the list the adapter was given.
            sectionViewModel.deleteFromBasket(newsBasketList!![position].nid)
            adapter!!.removeItem(position)
        }
    }
}
