/*
 * One term page of opinion content, with its articles under data plus counts and labels. Because
 * termName is typed Any, Gson keeps whatever JSON type arrives for it.
 */
package com.elbevio.indyarabia.models.data

import com.google.gson.annotations.SerializedName

data class OpinionTermPage(
    @SerializedName("data")
    val `data`: OpinionData?,
    @SerializedName("qvalue")
    val qvalue: Int,
    @SerializedName("term_name")
    val termName: Any,
    @SerializedName("total")
    val total: Int,
    @SerializedName("tpl")
    val tpl: String,
    @SerializedName("type")
    val type: String
)
