/*
 * Wraps the optional "horo_list" object of a horoscope response.
 */
package com.elbevio.indyarabia.models.data

import com.google.gson.annotations.SerializedName

data class Horoscope(
    @SerializedName("horo_list")
    val horoList: HoroList?
)
