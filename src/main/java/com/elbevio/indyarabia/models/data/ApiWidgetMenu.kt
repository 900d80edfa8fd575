/*
 * Gson model of a side menu widget response, with a nullable SideMenuResult under data; termName
 * is Any, so its runtime type depends on the JSON value.
 */
package com.elbevio.indyarabia.models.data

import com.google.gson.annotations.SerializedName

data class ApiWidgetMenu(
    @SerializedName("data") val data: SideMenuResult?,
    @SerializedName("qvalue") val qvalue: String,
    @SerializedName("term_name") val termName: Any,
    @SerializedName("total") val total: Int,
    @SerializedName("tpl") val tpl: String,
    @SerializedName("type") val type: String
)
