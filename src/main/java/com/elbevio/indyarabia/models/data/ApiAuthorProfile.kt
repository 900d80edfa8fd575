/*
 * Gson model of an author profile response with a nullable Author under data; term_name is typed
 * Any, so Gson picks its runtime type from the JSON value.
 */
package com.elbevio.indyarabia.models.data

import com.google.gson.annotations.SerializedName

data class ApiAuthorProfile(
    @SerializedName("data") val data: Author?,
    @SerializedName("qvalue") val qvalue: String,
    @SerializedName("term_name") val termName: Any,
    @SerializedName("total") val total: Int,
    @SerializedName("tpl") val tpl: String,
    @SerializedName("type") val type: String
)
