/*
 * Gson maps the JSON keys nid and title onto this immutable pair.
 */
package com.elbevio.indyarabia.models.data

import com.google.gson.annotations.SerializedName

data class RelatedNodeX(
    @SerializedName("nid")
    val nid: Int,
    @SerializedName("title")
    val title: String
)
