/*
 * Gson maps an author feed response into this holder; data may be null, and total is typed Any
 * because its JSON type is not fixed.
 */
package com.elbevio.indyarabia.models.data

import com.google.gson.annotations.SerializedName

data class AuthorMainResult(
    @SerializedName("data")
    val `data`:AuthorResult?,
    @SerializedName("feed_source")
    val feedSource: String,
    @SerializedName("total")
    val total: Any,
    @SerializedName("type")
    val type: String
)
