/*
 * Holds HoroscopeDetail entries; with no SerializedName, Gson reads them from the JSON key
 * horoscopes by field name.
 */
package com.elbevio.indyarabia.models.data

class ApiNodeHoroPage(
        val horoscopes: List<HoroscopeDetail>?
)
