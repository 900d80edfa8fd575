/*
 * Gson model wrapping a nullable list of Horoscope entries read from the horoscopes key.
 */
package com.elbevio.indyarabia.models.data

import com.google.gson.annotations.SerializedName

data class ApiHoroListPage(
    @SerializedName("horoscopes") val horoscopes: List<Horoscope>?
)
