package com.elbevio.indyarabia.models.data

/**
 * Gson fills icon by reflection; iconCode reads it unchanged.
 */
class WeatherDescription {
    private var icon: String? = null
    var main: String? = null
        private set

    val iconCode: String?
        get() = icon

}
