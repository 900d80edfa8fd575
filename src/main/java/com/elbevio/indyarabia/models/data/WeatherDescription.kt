package com.elbevio.indyarabia.models.data

/**
 * Gson fills icon by reflection; id reads it unchanged.
 */
class WeatherDescription {
    private var icon: String? = null
    var main: String? = null
        private set

    // The icon code is exposed as the id
    val id: String?
        get() = icon

}
