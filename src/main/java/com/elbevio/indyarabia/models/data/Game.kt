/*
 * One game entry read from JSON, with its path, large picture and title all nullable.
 */
package com.elbevio.indyarabia.models.data

import com.google.gson.annotations.SerializedName

data class Game(
    @SerializedName("path")
    val path: String?,
    @SerializedName("picture_large")
    val pictureLarge: String?,
    @SerializedName("title")
    val title: String?
)
