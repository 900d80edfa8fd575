/*
 * Fetches a list of games over the network through GetGames and shows it in a vertical list,
 * titled from the "title" argument. The fragment is its own CoroutineScope on the main dispatcher,
 * tied to one Job. onCreateView launches a coroutine that runs listGames on the IO dispatcher,
 * then, back on main, either attaches a GameListingAdapter over the games list or shows a failure
 * toast. listGames reports through the games and failed fields instead of a return value. onCreate
 * has to set sectionViewModel before onCreateView posts the title through it.
 */
package com.elbevio.indyarabia.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elbevio.indyarabia.R
import com.elbevio.indyarabia.di.ViewModelFactory
import com.elbevio.indyarabia.models.data.Game
import com.elbevio.indyarabia.models.networking.apis.GetGames
import com.elbevio.indyarabia.view.adapters.GameListingAdapter
import com.elbevio.indyarabia.viewmodel.SectionViewModel
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class GameFragment : DaggerFragment(), CoroutineScope {
    /**
     * Recomputed on each access; every coroutine launched here runs on the main thread as a child
     * of job, so cancelling job or its children stops it.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
    private val job = Job()
    @Inject
    lateinit var viewModelFactory : ViewModelFactory
    private lateinit var sectionViewModel: SectionViewModel
    @Inject
    lateinit var getGames: GetGames
    private var games: MutableList<Game> = mutableListOf()
    private var failed = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_game, container, false)
        // Casting with as String throws when the title argument is absent, because getString then
        // returns null.
        val sectionTitle = arguments?.getString("title") as String
        val listing = root.findViewById<RecyclerView>(R.id.game_listing)
        listing.layoutManager = LinearLayoutManager(context!!, LinearLayoutManager.VERTICAL, false)
        // postValue hands the title to the LiveData for delivery on the main thread, and can be
        // called from any thread.
        sectionViewModel.data.postValue(sectionTitle)
        launch {
            withContext(Dispatchers.IO) {
                listGames()
            }
            // On an empty result or a failed request the list keeps no adapter; a failed one says so.
            if(games.isNotEmpty()) {
                listing.adapter = GameListingAdapter(
                    context!!,
                    games
                )
            } else if (failed) Toast.makeText(context!!, getString(R.string.failed), Toast.LENGTH_SHORT).show()
        }
        return root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sectionViewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(SectionViewModel::class.java)
    }

    /**
     * Replaces the games list with the fetched one, so a new view (back from a game) shows each
     * game once.
     */
    private suspend fun listGames() {
        failed = false
        try {
            // await suspends until the request's deferred result completes. Any exception from the
            // call or from await is caught below and sets failed.
            val response = getGames.getGamesListAsync().await()
            games.clear()
            // A null at data, apiWidgetSectionGames or games counts as empty, so games stays
            // cleared and failed stays false.
            if(!response.data?.apiWidgetSectionGames?.games.isNullOrEmpty())
                games.addAll(response.data?.apiWidgetSectionGames?.games!!)

        } catch (e: Exception) {
            e.printStackTrace()
            failed = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A load started for this view stops with it; the next view starts its own.
        job.cancelChildren()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the job itself, not just its children, means no further coroutine launched in
        // this scope will run.
        job.cancel()
    }

}
