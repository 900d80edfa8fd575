/*
 * Nullable temperature readings that outside code can read but not set.
 */
package com.elbevio.indyarabia.models.data

class WeatherMain {
    var temp: Double? = null
        private set
    var max: Double? = null
        private set

}
