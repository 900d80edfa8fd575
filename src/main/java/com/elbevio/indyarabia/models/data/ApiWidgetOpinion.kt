/*
 * Same envelope as the menu widget, but data holds InnerData; term_name is Any, so callers must
 * check its runtime type before using it.
 */
package com.elbevio.indyarabia.models.data

import com.google.gson.annotations.SerializedName

data class ApiWidgetOpinion(
    @SerializedName("data") val data: InnerData?,
    @SerializedName("qvalue") val qvalue: String,
    @SerializedName("term_name") val termName: Any,
    @SerializedName("total") val total: Int,
    @SerializedName("tpl") val tpl: String,
    @SerializedName("type") val type: String
)
