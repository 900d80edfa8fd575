/*
 * Same widget envelope as ApiWidgetTop, but Gson decodes its "data" key into VideoResult.
 */
package com.elbevio.indyarabia.models.data

import com.google.gson.annotations.SerializedName

/**
 * Any-typed termName takes whatever type Gson gives the JSON value.
 */
data class ApiWidgetVideo(
    @SerializedName("data")
    val data: VideoResult?,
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
