/*
 * Top-level response: nullable data payload plus feed source, total count and type strings.
 */
package com.elbevio.indyarabia.models.data

import com.google.gson.annotations.SerializedName

data class HoroscopeMainResult(
    @SerializedName("data")
    val data: HoroscopeData?,
    @SerializedName("feed_source")
    val feedSource: String,
    @SerializedName("total")
    val total: Int,
    @SerializedName("type")
    val type: String
)
