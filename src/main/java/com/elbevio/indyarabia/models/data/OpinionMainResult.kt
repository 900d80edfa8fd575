/*
 * The top of the opinion response: data leads to the term pages, and type labels the result.
 */
package com.elbevio.indyarabia.models.data

import com.google.gson.annotations.SerializedName

data class OpinionMainResult(
    @SerializedName("data")
    val data: OpinionResult?,
    @SerializedName("type")
    val type: String
)
