/*
 * Shows the authors the local database marks as followed in a vertical list, and lets a left swipe
 * unfollow one. onCreate gets the activity-scoped SectionViewModel, and onCreateView posts this
 * screen's title to it. onCreateView reads followedAuthors once from DaoAccess. It builds the
 * adapter only when that list has entries and otherwise shows the no-data layout. onSwiped is
 * called back by AuthorSwipeTouchHelper: it sets isFollowed to 0, writes the author back through
 * the DAO, removes the row, and shows the no-data layout once the adapter is empty.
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
import com.elbevio.indyarabia.models.data.Author
import com.elbevio.indyarabia.models.local.DaoAccess
import com.elbevio.indyarabia.view.adapters.FavoriteAuthorsAdapter
import com.elbevio.indyarabia.view.ui.AuthorSwipeTouchHelper
import com.elbevio.indyarabia.view.ui.VerticalSpaceItemDecoration
import com.elbevio.indyarabia.viewmodel.SectionViewModel
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class FavoriteAuthorsFragment : DaggerFragment(), AuthorSwipeTouchHelper.RecyclerItemTouchHelperListener {
    /**
     * Acts only on AuthorViewHolder rows. The position indexes the authors list the adapter was
     * built from, and the DAO update is written before the row leaves the adapter.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
        if (viewHolder is FavoriteAuthorsAdapter.AuthorViewHolder) {
            authors!![position].isFollowed = 0
            newsDao.updateAuthor(authors!![position])
            adapter!!.removeItem(position)
            // Zero rows left means the last followed author was just swiped away, so the
            // empty-state layout takes the list's place.
            if(adapter!!.itemCount == 0)
                noDataLayout.visibility = View.VISIBLE

        }
    }

    @Inject
    lateinit var viewModelFactory : ViewModelFactory
    @Inject
    lateinit var  newsDao : DaoAccess
    private lateinit var sectionViewModel: SectionViewModel
    private var authors: MutableList<Author>? = null
    private var adapter: FavoriteAuthorsAdapter? = null
    private lateinit var noDataLayout: RelativeLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity instead of this fragment gives the same view model instance that
        // other fragments of the activity get, so the title posted later is shared with them.
        sectionViewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(SectionViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        sectionViewModel.data.postValue("Favorite Authors")
        val root = inflater.inflate(R.layout.fragment_favorite_articles, container, false)
        noDataLayout = root.findViewById(R.id.no_data_layout)
        val listing = root.findViewById<RecyclerView>(R.id.favorite_listing)
        // Drag flags 0 and swipe flag LEFT: rows cannot be dragged, only swiped to the left.
        val itemTouchHelperCallback = AuthorSwipeTouchHelper(0, ItemTouchHelper.LEFT, this)
        ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(listing)
        listing.layoutManager = LinearLayoutManager(context!!, LinearLayoutManager.VERTICAL, false)
        val verticalSpaceHeight = 60
        listing.addItemDecoration(VerticalSpaceItemDecoration(verticalSpaceHeight))

        authors = newsDao.followedAuthors
        // When the result is null or empty, no adapter is set and adapter stays null. Rows, and so
        // swipes, exist only after the else branch has built it.
        if(authors.isNullOrEmpty()) {
            noDataLayout.visibility = View.VISIBLE
        } else {
            noDataLayout.visibility = View.GONE
            adapter = FavoriteAuthorsAdapter(
                context!!, authors!!, newsDao
            )
            listing.adapter = adapter
        }
        return root
    }
}
