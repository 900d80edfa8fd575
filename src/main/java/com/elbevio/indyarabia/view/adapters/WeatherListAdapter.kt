/*
 * Binds a list of weather models into RecyclerView rows, one row per model, each showing the
 * temperature in Celsius, a time label and an icon that Glide loads from a URL built from the
 * model's icon code and passed through ServiceFactory.serverUrl. The first row gets the "now"
 * label and its own colour and background. Every later row shows hours and minutes taken from the
 * model's date text. Rows are inflated from one layout and wrapped in the nested holder, which
 * looks up its four views once.
 */
package com.elbevio.indyarabia.view.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.elbevio.indyarabia.R
import com.elbevio.indyarabia.models.data.WeatherModel
import com.elbevio.indyarabia.models.networking.ServiceFactory

class WeatherListAdapter(
    private val context: Context,
    private val weatherModels: List<WeatherModel>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.weather_item, parent, false)
        return ViewWeather(v)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Reads the model by the holder's adapter position instead of the position argument, and
        // the same value picks the first-row styling below.
        val weatherModel = weatherModels[viewHolder.adapterPosition]
        val viewWeather = viewHolder as ViewWeather
        // Requires main and temp to be non-null; a Kelvin temp of 293.15 shows as "20℃".
        viewWeather.temperature.text =
            changeToCelsius(weatherModel.main!!.temp!!).toString() + "℃"
        if (viewHolder.adapterPosition == 0) {
            viewWeather.timing.setText(R.string.now)
            viewWeather.timing.setTextColor(Color.parseColor("#50995A"))
            viewWeather.background.setBackgroundResource(R.drawable.sqaure_top_line)
        } else {
            // Holders are recycled, so each branch sets both the text colour and the background to
            // undo what the other branch set.
            viewWeather.timing.setTextColor(Color.parseColor("#000000"))
            viewWeather.background.setBackgroundColor(Color.parseColor("#E4E5E9"))
            // Show hours and minutes taken from the time part of the date text
            val date = weatherModel.dateText
            // Requires a space and then a colon: a second space-separated part of "15:30:00"
            // splits into ["15","30","00"], so the label reads "15:30".
            val dateArray = (date!!.split(" ").toTypedArray()[1]).split(":".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            viewWeather.timing.text = dateArray[0] + ":" + dateArray[1]
        }
        Glide.with(context).load(ServiceFactory.serverUrl("http://openweathermap.org/img/w/" + weatherModel.weather!![0].iconCode + ".png")).centerCrop()
            .into(viewWeather.weatherIconStatus)
    }

    override fun getItemCount(): Int {
        return weatherModels.size
    }

    /**
     * toInt truncates toward zero, so 300.9 K gives 27.75 and then 27.
     */
    private fun changeToCelsius(kelvin: Double):Int{
       return (kelvin - 273.15).toInt()
    }

    /**
     * Looks up its child views once, when the holder is created, so binding only sets values on
     * them.
     */
    internal class ViewWeather(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var weatherIconStatus: ImageView = itemView.findViewById(R.id.weather_icon_status)
        internal var timing: TextView = itemView.findViewById(R.id.timing)
        internal var temperature: TextView = itemView.findViewById(R.id.temperature)
        internal var background: LinearLayout = itemView.findViewById(R.id.background)
    }
}
