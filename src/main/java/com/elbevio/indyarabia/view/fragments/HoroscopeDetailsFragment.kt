/*
 * Shows one zodiac sign's daily and monthly horoscope. onCreateView reads two IDs and a position
 * from the arguments, uses the position to pick the sign's image and time range, and starts a
 * coroutine on the main thread. That coroutine runs refresh on the IO dispatcher, which fetches
 * both details in turn and keeps the first entry of each. Back on the main thread, it fills the
 * text views only if both were found. The shared Job ties these coroutines to the view's lifetime,
 * and the header title goes through the activity-scoped SectionViewModel.
 */
package com.elbevio.indyarabia.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import com.elbevio.indyarabia.R
import com.elbevio.indyarabia.di.ViewModelFactory
import com.elbevio.indyarabia.models.data.HoroscopeDetail
import com.elbevio.indyarabia.models.networking.apis.GetHoroscope
import com.elbevio.indyarabia.utils.FormatDate
import com.elbevio.indyarabia.viewmodel.SectionViewModel

import dagger.android.support.DaggerFragment

import java.util.Calendar

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.coroutines.CoroutineContext

/**
 * Implements CoroutineScope itself, so launch inside onCreateView uses the context defined below.
 */
class HoroscopeDetailsFragment : DaggerFragment(), CoroutineScope {

    /**
     * Set from the "dailyID" argument before refresh reads it; it holds 0 only until onCreateView
     * runs.
     */
    private var dailyID: Int = 0
    private var monthlyID: Int = 0
    /**
     * Parent of the refresh launched for each view; its children are cancelled in onDestroyView.
     */
    private val job = Job()
    /**
     * Written by refresh on the IO thread and read on the main thread after withContext returns.
     * It stays null if the fetch fails or returns no horoscopes, and keeps an earlier view's value
     * if a later fetch fails.
     */
    private var horoscopeDaily: HoroscopeDetail? = null
    private var horoscopeMonthly: HoroscopeDetail? = null

    /**
     * Main dispatcher plus job: code after withContext runs on the main thread, and cancelling
     * job's children stops it.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Obtained with the activity as owner, so the posted title reaches anything else sharing that
     * activity's ViewModel.
     */
    private lateinit var sectionViewModel: SectionViewModel

    @Inject
    lateinit var getHoroscope: GetHoroscope

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_horoscope_details, container, false)
        val horoscopeImage = view.findViewById<ImageView>(R.id.horoscope_image)
        val horoscopeDailyText = view.findViewById<TextView>(R.id.horoscope_daily)
        val horoscopeTimeText = view.findViewById<TextView>(R.id.horoscope_time)
        val dateText = view.findViewById<TextView>(R.id.date)
        val descriptionDailyText = view.findViewById<TextView>(R.id.description_daily)
        val horoscopeMonthlyText = view.findViewById<TextView>(R.id.horoscope_monthly)
        val descriptionMonthlyText = view.findViewById<TextView>(R.id.description_monthly)

        //setting up view model
        sectionViewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(SectionViewModel::class.java)

        //get daily and monthly horoscope ids
        dailyID = arguments?.get("dailyID") as Int
        // Both casts throw if an argument is missing or is not an Int, since a null from
        // arguments?.get fails the cast to Int.
        monthlyID = arguments?.get("monthlyID") as Int

        //set horoscope image by position
        val index = arguments?.get("position") as Int
        // Positions 0 to 11 map to the signs in zodiac order, starting at aries. Any other value
        // leaves the layout's default image. The same index later selects from the times array.
        when (index) {
            0 -> horoscopeImage.setImageResource(R.drawable.aries)
            1 -> horoscopeImage.setImageResource(R.drawable.taurus)
            2 -> horoscopeImage.setImageResource(R.drawable.gemini)
            3 -> horoscopeImage.setImageResource(R.drawable.cancer)
            4 -> horoscopeImage.setImageResource(R.drawable.leo)
            5 -> horoscopeImage.setImageResource(R.drawable.virgo)
            6 -> horoscopeImage.setImageResource(R.drawable.libra)
            7 -> horoscopeImage.setImageResource(R.drawable.scorpio)
            8 -> horoscopeImage.setImageResource(R.drawable.sagittarius)
            9 -> horoscopeImage.setImageResource(R.drawable.capricorn)
            10 -> horoscopeImage.setImageResource(R.drawable.aquarius)
            11 -> horoscopeImage.setImageResource(R.drawable.pisces)
        }

        //array of horoscopes times range
        val times = resources.getStringArray(R.array.horoscopes_times)

        //set header title
        sectionViewModel.data.postValue(getString(R.string.horoscopes))

        //set daily and monthly horoscope
        launch {
            // The network awaits run off the main thread; the block below resumes on Main.
            withContext(Dispatchers.IO) {
                refresh()
            }
            // Both results must be present; if either is missing, the views keep their layout
            // text.
            if (horoscopeDaily != null && horoscopeMonthly != null) {
                horoscopeDailyText.text = "برج ${horoscopeDaily!!.title} اليوم"
                dateText.text = FormatDate.fullDate(Calendar.getInstance().timeInMillis)
                descriptionDailyText.text = horoscopeDaily!!.description
                descriptionMonthlyText.text = horoscopeMonthly!!.description
                horoscopeMonthlyText.text = "برج ${horoscopeDaily!!.title} الشهري"
                // Needs index within the horoscopes_times array; for example, position 3 shows
                // times[3].
                horoscopeTimeText.text = times[index]
            }
        }

        return view
    }

    /**
     * Fetches daily, then monthly. Any exception stops the rest and is only printed, so a failed
     * daily request also skips the monthly one.
     */
    suspend fun refresh() {
        try {
            //daily horoscope
            val response = getHoroscope.getDetails(dailyID).await()
            // A null anywhere in the response chain, or an empty list, leaves the field unchanged.
            response.data?.apiNodeHoroPage?.horoscopes?.let { it ->
                if (it.isNotEmpty())
                    horoscopeDaily = it[0]
            }

            //monthly horoscope
            val monthlyResponse = getHoroscope.getDetails(monthlyID).await()
            monthlyResponse.data?.apiNodeHoroPage?.horoscopes?.let { it ->
                if (it.isNotEmpty())
                    horoscopeMonthly = it[0]
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels a pending refresh so it can't touch this view's widgets after it is destroyed.
        // Only the children are cancelled, so job stays active and a recreated view can launch
        // again.
        job.cancelChildren()
    }
}
