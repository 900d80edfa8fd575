/*
 * Same envelope fields as HomeMainResult, but data is nullable and parsed as HomeData with menu
 * and widget lists.
 */
package com.elbevio.indyarabia.models.data

import com.google.gson.annotations.SerializedName

data class HomeViewResult(
    @SerializedName("data")
    val `data`: HomeData?,
    @SerializedName("feed_source")
    val feedSource: String,
    @SerializedName("total")
    val total: Any,
    @SerializedName("type")
    val type: String
)
