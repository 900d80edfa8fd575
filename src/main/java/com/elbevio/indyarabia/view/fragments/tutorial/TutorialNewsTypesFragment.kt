/*
 * Shows the activity's side-menu sections as a vertical list the user can reorder by touch, and
 * forwards each list reported back through OnMenuChanged to the shared SectionViewModel. onCreate
 * gets the view model from the activity scope, so this fragment shares one instance with other
 * fragments of the same activity. onViewCreated sets its data to "Settings", observes
 * sideMenuSections, and builds the adapter and ItemTouchHelper from the first non-empty list. The
 * adapter receives this fragment as its listener, so its reports arrive in triggerChange and go to
 * changeMenu.
 */
package com.elbevio.indyarabia.view.fragments.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elbevio.indyarabia.R
import com.elbevio.indyarabia.di.ViewModelFactory
import com.elbevio.indyarabia.models.data.Menu
import com.elbevio.indyarabia.view.adapters.MenuListAdapter
import com.elbevio.indyarabia.view.ui.OnMenuChanged
import com.elbevio.indyarabia.view.ui.SimpleItemTouchHelperCallback
import com.elbevio.indyarabia.viewmodel.SectionViewModel
import com.elbevio.indyarabia.vo.Resource
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class TutorialNewsTypesFragment : DaggerFragment(), OnMenuChanged {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Null until the first non-empty sideMenuSections emission; after that it is the adapter that
     * the touch callback drives.
     */
    private var adapter: MenuListAdapter? = null
    private lateinit var sectionViewModel:SectionViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so sectionViewModel is set before onViewCreated reads it; activity!!
        // throws if the fragment is not attached.
        activity!!.run {
            sectionViewModel = ViewModelProviders.of(this,viewModelFactory).get(SectionViewModel::class.java)
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_news_types, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val menuListing: RecyclerView = view.findViewById(R.id.menu_listing)
        menuListing.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // postValue queues the update onto the main thread, so observers of data see "Settings"
        // only after this method returns.
        sectionViewModel.data.postValue("Settings")
        menuListing.isNestedScrollingEnabled = false
        // Tied to the view lifecycle, so the observer is dropped with the view, and a recreated
        // view gets its own RecyclerView that has no adapter yet.
        sectionViewModel.sideMenuSections.observe(viewLifecycleOwner, object : Observer<Resource<List<Menu>>> {
            override fun onChanged(mResource: Resource<List<Menu>>?) {
                if (mResource != null) {
                    val list = mResource.data
                    // Built once per view: a later emission, or an empty or null list, leaves the
                    // current adapter and its order in place.
                    if (list != null && !list.isEmpty() && menuListing.adapter==null){
                        // toMutableList copies the emitted list, so the adapter's edits do not
                        // touch the list held in the Resource.
                        adapter = MenuListAdapter(list.toMutableList(),this@TutorialNewsTypesFragment)
                        menuListing.adapter = adapter
                        val callback: ItemTouchHelper.Callback = SimpleItemTouchHelperCallback(adapter!!)
                        val touchHelper = ItemTouchHelper(callback)
                        touchHelper.attachToRecyclerView(menuListing)
                    }
                }
            }
        })
    }
    override fun triggerChange(menus: List<Menu>) {
        sectionViewModel.changeMenu(menus)
    }
}
