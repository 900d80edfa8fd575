/*
 * Shows horoscopes in a two-column grid, loading a daily and a monthly list from the network
 * before the adapter is built. onCreateView sets up the views, posts the section title to a view
 * model shared with the activity, shows the spinner and launches a coroutine. That coroutine runs
 * refresh on the IO dispatcher, which fills the two nullable fields, then builds the adapter back
 * on the main thread. All coroutines run as children of the job field, which onDestroyView
 * cancels.
 */
package com.elbevio.indyarabia.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elbevio.indyarabia.R
import com.elbevio.indyarabia.di.ViewModelFactory
import com.elbevio.indyarabia.models.data.HoroList
import com.elbevio.indyarabia.models.networking.apis.GetHoroscope
import com.elbevio.indyarabia.view.adapters.HoroscopeListAdapter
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

class HoroscopeFragment : DaggerFragment(), CoroutineScope {
    private lateinit var progressBar: ProgressBar

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var sectionViewModel: SectionViewModel
    private lateinit var horoscopeListing: RecyclerView

    @Inject
    lateinit var getHoroscope: GetHoroscope

    private var horoscopeDaily: HoroList? = null
    private var horoscopeMonthly: HoroList? = null
    /**
     * Parent of every coroutine this fragment launches; cancelChildren leaves it active, so a
     * recreated view can launch again.
     */
    private val job: Job = Job()
    /**
     * Main dispatcher, so the code after withContext touches views on the UI thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_horoscope, container, false)

        horoscopeListing = root.findViewById(R.id.horoscope_listing)
        progressBar = root.findViewById(R.id.pb)
        horoscopeListing.layoutManager = GridLayoutManager(context!!, 2)
        // Scoped to the activity, so the title posted below reaches the activity's shared
        // SectionViewModel.
        sectionViewModel =
            ViewModelProviders.of(
                activity!!,
                viewModelFactory
            ).get(SectionViewModel::class.java)
        sectionViewModel.data.postValue(getString(R.string.horoscopes))
        progressBar.visibility = View.VISIBLE
        launch {
            withContext(Dispatchers.IO) { refresh() }
            // Copied into locals so the null check smart-casts them; the var properties themselves
            // cannot be smart-cast.
            val daily = horoscopeDaily
            val monthly = horoscopeMonthly
            // If either list is missing, no adapter is set and the grid stays empty.
            if (daily != null && monthly != null) {
                horoscopeListing.adapter = HoroscopeListAdapter(
                    resources.getStringArray(R.array.horoscopes_names),
                    resources.getStringArray(
                        R.array.horoscopes_times
                    ),
                    daily,
                    monthly
                )
            }
            // Hidden even when loading failed, because refresh catches its own exceptions and
            // returns normally.
            progressBar.visibility = View.GONE
        }
        return root

    }

    // Loads the daily and monthly horoscope lists; failures are only logged.
    suspend fun refresh() {
        try {

            val dailyResult = getHoroscope.getDailyIDsAsync().await()
            // Only the first horoscopes entry is used; a null or empty list leaves the field as it
            // was, which is null on a first load.
            if (!(dailyResult.data?.apiHoroListPage?.horoscopes.isNullOrEmpty()))

                horoscopeDaily =
                    dailyResult.data!!.apiHoroListPage!!.horoscopes!![0].horoList


            // Runs only after the daily request completes, and an exception from the daily request
            // skips it entirely.
            val monthlyResult = getHoroscope.getMonthlyIDsAsync().await()
            if (!(monthlyResult.data?.apiHoroListPage?.horoscopes.isNullOrEmpty())
            ) {
                horoscopeMonthly =
                    monthlyResult.data!!.apiHoroListPage!!.horoscopes!![0].horoList
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The load started for this view stops with it, before it touches the gone view.
        job.cancelChildren()
    }

}
