/*
 * Shows a fixed list of twelve horoscope signs, each row built from the titles and times arrays at
 * the same index and from a sign drawable picked by position, aries at 0 through pisces at 11.
 * Tapping a row navigates with the Navigation component to the horoscope details action, passing
 * an id from the daily HoroList, an id from the monthly HoroList and the row position. For each
 * row both HoroList objects are read through the same property, so a row always pairs the daily
 * and monthly entries of one field. The adapter keeps no mutable state of its own; everything it
 * shows comes from its four constructor arguments.
 */
package com.elbevio.indyarabia.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView

import com.elbevio.indyarabia.R
import com.elbevio.indyarabia.models.data.HoroList
import com.elbevio.indyarabia.view.fragments.HoroscopeFragmentDirections

/**
 * titles and times are indexed by positions 0 to 11, so each needs at least twelve entries or
 * binding throws ArrayIndexOutOfBoundsException.
 */
class HoroscopeListAdapter(
    private val titles: Array<String>,
    private val times: Array<String>,
    private val horoscopeDaily: HoroList,
    private val horoscopeMonthly: HoroList
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Every row uses the same horoscope_item layout, so getItemViewType is not overridden and each
     * holder is a HoroscopeViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.horoscope_item, parent, false)
        return HoroscopeViewHolder(
            view
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val horoscopeHolder = holder as HoroscopeViewHolder
        // Only positions 0 to 11 have a branch, and getItemCount limits the list to those twelve,
        // so every bound row gets a drawable.
        when (position) {
            0 -> horoscopeHolder.horoscopeImage.setImageResource(R.drawable.aries)
            1 -> horoscopeHolder.horoscopeImage.setImageResource(R.drawable.taurus)
            2 -> horoscopeHolder.horoscopeImage.setImageResource(R.drawable.gemini)
            3 -> horoscopeHolder.horoscopeImage.setImageResource(R.drawable.cancer)
            4 -> horoscopeHolder.horoscopeImage.setImageResource(R.drawable.leo)
            5 -> horoscopeHolder.horoscopeImage.setImageResource(R.drawable.virgo)
            6 -> horoscopeHolder.horoscopeImage.setImageResource(R.drawable.libra)
            7 -> horoscopeHolder.horoscopeImage.setImageResource(R.drawable.scorpio)
            8 -> horoscopeHolder.horoscopeImage.setImageResource(R.drawable.sagittarius)
            9 -> horoscopeHolder.horoscopeImage.setImageResource(R.drawable.capricorn)
            10 -> horoscopeHolder.horoscopeImage.setImageResource(R.drawable.aquarius)
            11 -> horoscopeHolder.horoscopeImage.setImageResource(R.drawable.pisces)
        }
        // Text is set on every bind, so a recycled holder never keeps the previous row's title or
        // times.
        horoscopeHolder.horoscopeTitle.text = titles[position]
        horoscopeHolder.horoscopeTimes.text = times[position]
        // The lambda captures this bind's position and reads the HoroList ids only when tapped, so
        // it passes the ids held at click time; each bind replaces the row's previous listener.
        horoscopeHolder.layout.setOnClickListener {
            when (position) {
                0 -> {
                    // Example: tapping row 0 passes horoscopeDaily.x30951.id,
                    // horoscopeMonthly.x30951.id and 0 to actionHoroscopeDetails;
                    // findNavController searches up from the row's view for the NavController that
                    // hosts it.
                    Navigation.findNavController(horoscopeHolder.itemView).navigate(
                        HoroscopeFragmentDirections.actionHoroscopeDetails(horoscopeDaily.x30951.id, horoscopeMonthly.x30951.id, position)
                    )
                }
                1 -> {
                    Navigation.findNavController(horoscopeHolder.itemView).navigate(
                        HoroscopeFragmentDirections.actionHoroscopeDetails(horoscopeDaily.x30956.id, horoscopeMonthly.x30956.id, position)
                    )
                }
                2 -> {
                    Navigation.findNavController(horoscopeHolder.itemView).navigate(
                        HoroscopeFragmentDirections.actionHoroscopeDetails(horoscopeDaily.x30961.id, horoscopeMonthly.x30961.id, position)
                    )
                }
                3 -> {
                    Navigation.findNavController(horoscopeHolder.itemView).navigate(
                        HoroscopeFragmentDirections.actionHoroscopeDetails(horoscopeDaily.x30966.id, horoscopeMonthly.x30966.id, position)
                    )
                }
                4 -> {
                    Navigation.findNavController(horoscopeHolder.itemView).navigate(
                        HoroscopeFragmentDirections.actionHoroscopeDetails(horoscopeDaily.x30971.id, horoscopeMonthly.x30971.id, position)
                    )
                }
                5 -> {
                    Navigation.findNavController(horoscopeHolder.itemView).navigate(
                        HoroscopeFragmentDirections.actionHoroscopeDetails(horoscopeDaily.x30976.id, horoscopeMonthly.x30976.id, position)
                    )
                }
                6 -> {
                    Navigation.findNavController(horoscopeHolder.itemView).navigate(
                        HoroscopeFragmentDirections.actionHoroscopeDetails(horoscopeDaily.x30981.id, horoscopeMonthly.x30981.id, position)
                    )
                }
                7 -> {
                    Navigation.findNavController(horoscopeHolder.itemView).navigate(
                        HoroscopeFragmentDirections.actionHoroscopeDetails(horoscopeDaily.x30986.id, horoscopeMonthly.x30986.id, position)
                    )
                }
                8 -> {
                    Navigation.findNavController(horoscopeHolder.itemView).navigate(
                        HoroscopeFragmentDirections.actionHoroscopeDetails(horoscopeDaily.x30991.id, horoscopeMonthly.x30991.id, position)
                    )
                }
                // Rows 9 to 11 read x30936, x30941 and x30946, which come before row 0's x30951 in
                // number; the mapping follows position, not field order.
                9 -> {
                    Navigation.findNavController(horoscopeHolder.itemView).navigate(
                        HoroscopeFragmentDirections.actionHoroscopeDetails(horoscopeDaily.x30936.id, horoscopeMonthly.x30936.id, position)
                    )
                }
                10 -> {
                    Navigation.findNavController(horoscopeHolder.itemView).navigate(
                        HoroscopeFragmentDirections.actionHoroscopeDetails(horoscopeDaily.x30941.id, horoscopeMonthly.x30941.id, position)
                    )
                }
                11 -> {
                    Navigation.findNavController(horoscopeHolder.itemView).navigate(
                        HoroscopeFragmentDirections.actionHoroscopeDetails(horoscopeDaily.x30946.id, horoscopeMonthly.x30946.id, position)
                    )
                }
            }
        }
    }

    /**
     * The count is fixed at twelve whatever the array lengths, matching the twelve drawable and
     * navigation branches.
     */
    override fun getItemCount(): Int {
        return 12
    }

    /**
     * Looks up the four views once per inflated row; layout is the container that receives the
     * click listener.
     */
    class HoroscopeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val horoscopeImage: ImageView = view.findViewById(R.id.horoscope_image)
        val horoscopeTitle: TextView = view.findViewById(R.id.horoscope_title)
        val horoscopeTimes: TextView = view.findViewById(R.id.horoscope_times)
        val layout: LinearLayout = view.findViewById(R.id.layout)
    }
}
