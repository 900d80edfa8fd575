/*
 * Lists the articles the local database marks as favorites and lets the user swipe one left to
 * unfavorite it. The list is read from the DAO when the view is created; it is handed to the
 * adapter and also kept in a field so onSwiped can find the row at the swiped position. An empty
 * result shows a placeholder layout and sets no adapter. The placeholder appears again when the
 * last item is swiped away.
 */
package com.elbevio.indyarabia.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elbevio.indyarabia.R
import com.elbevio.indyarabia.di.ViewModelFactory
import com.elbevio.indyarabia.models.data.Node
import com.elbevio.indyarabia.models.local.DaoAccess
import com.elbevio.indyarabia.view.adapters.FavoriteListAdapter
import com.elbevio.indyarabia.view.adapters.holders.CellViewHolder
import com.elbevio.indyarabia.view.ui.RecyclerItemTouchHelper
import com.elbevio.indyarabia.viewmodel.SectionViewModel
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class FavoriteArticlesFragment : DaggerFragment(), RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {

    private lateinit var noDataLayout: RelativeLayout
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var sectionViewModel: SectionViewModel
    @Inject
    lateinit var newsDao: DaoAccess
    /**
     * Null until onCreateView runs; onSwiped indexes it by the swiped position.
     */
    private var news: MutableList<Node>? = null
    /**
     * Stays null when there are no favorites. A swipe needs a row, and rows exist only once an
     * adapter is set, so onSwiped can unwrap it.
     */
    private var adapter: FavoriteListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sectionViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(SectionViewModel::class.java)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Posts the fixed string "Profile" as the section title, not a string resource.
        sectionViewModel.data.postValue("Profile")
        val view = inflater.inflate(R.layout.fragment_favorite_articles, container, false)
        noDataLayout = view.findViewById(R.id.no_data_layout)

        val favoriteList = view.findViewById<RecyclerView>(R.id.favorite_listing)
        // Swipe left removes an article from the favorites
        var itemTouchHelpCallback: ItemTouchHelper.SimpleCallback = RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this)
        ItemTouchHelper(itemTouchHelpCallback).attachToRecyclerView(favoriteList)
        favoriteList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        // Read synchronously each time the view is created, so reopening the screen shows the
        // stored favorites as they are now.
        news = newsDao.allFavorite
        if (!news.isNullOrEmpty()) {
            noDataLayout.visibility = View.GONE
            adapter = FavoriteListAdapter(requireContext(), news!!, newsDao)
            favoriteList.adapter = adapter
        } else {
            noDataLayout.visibility = View.VISIBLE
        }
        return view
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
        // Other holder types are ignored, so only article cells can be unfavorited.
        if (viewHolder is CellViewHolder) {
            // The article is kept and written back with its like flag cleared, not deleted. The
            // database write comes before the row leaves the adapter, while the position still
            // points at it.
            news!![position].likeArticle = 0
            newsDao.insertArticleDetails(news!![position])
            adapter!!.removeItem(position)
            // Once the last row is gone the placeholder is shown again, and the emptied
            // RecyclerView stays in place.
            if (adapter!!.itemCount == 0) {
                noDataLayout.visibility = View.VISIBLE
            }
        }
    }
}
