/*
 * Gson decodes a widget's JSON into this class, matching each property by its @SerializedName key.
 */
package com.elbevio.indyarabia.models.data

import com.google.gson.annotations.SerializedName

/**
 * Callers must null-check data before use.
 */
data class ApiWidgetTop(
    @SerializedName("data")
    val data:InnerData?,
    @SerializedName("qvalue")
    val qvalue: String,
    @SerializedName("term_name")
    val termName: Any,
    @SerializedName("total")
    val total: Int,
    @SerializedName("tpl")
    val tpl: String,
    @SerializedName("type")
    val type: String
)
