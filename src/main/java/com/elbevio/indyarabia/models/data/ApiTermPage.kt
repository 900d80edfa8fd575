/*
 * Gson model of a term page: key maps from the JSON by field name, term_name lands in name, and
 * data may be absent.
 */
package com.elbevio.indyarabia.models.data

import com.google.gson.annotations.SerializedName

data class ApiTermPage(
    val key: Int,
    val data: InnerData?,
    @SerializedName("qvalue") val qvalue: String,
    @SerializedName("total") val total: Int,
    @SerializedName("tpl") val tpl: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("term_name") val name: String?
)
