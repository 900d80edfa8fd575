/*
 * One forecast entry read from JSON; private setters keep its fields read-only outside the class.
 */
package com.elbevio.indyarabia.models.data

import com.google.gson.annotations.SerializedName

class WeatherModel {
    @SerializedName("dt_txt")
    var dateText: String? = null
        private set
    /**
     * Defaults to 0 until assigned.
     */
    var dt: Long = 0
        private set
    var weather: List<WeatherDescription>? = null
        private set
    var main: WeatherMain? = null
        private set
    var temp: WeatherMain? = null
        private set


}
