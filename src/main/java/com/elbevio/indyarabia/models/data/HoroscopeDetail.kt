/*
 * Maps a horoscope entry's description, image and title strings from matching JSON keys.
 */
package com.elbevio.indyarabia.models.data

import com.google.gson.annotations.SerializedName

data class HoroscopeDetail(
    @SerializedName("description")
    val description: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("title")
    val title: String
)
