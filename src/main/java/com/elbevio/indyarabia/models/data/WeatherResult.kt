/*
 * Root weather reply holding the forecast entries under list, null until filled.
 */
package com.elbevio.indyarabia.models.data

class WeatherResult {
    var list: List<WeatherModel>? = null
        private set

}
