/*
 * Home feed response envelope; unlike HomeViewResult, its data is non-null and parsed as Data.
 */
package com.elbevio.indyarabia.models.data

import com.google.gson.annotations.SerializedName

data class HomeMainResult(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("feed_source")
    val feedSource: String,
    @SerializedName("total")
    val total: Any,
    @SerializedName("type")
    val type: String
)
