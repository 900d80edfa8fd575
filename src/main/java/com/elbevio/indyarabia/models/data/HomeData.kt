/*
 * Home view payload holding a menu and two ApiWidgetTop lists; it is a plain class, so no equals
 * or copy is generated.
 */
package com.elbevio.indyarabia.models.data

import com.google.gson.annotations.SerializedName

class HomeData(
    val key: Int,
    @SerializedName("api_term_page")
    val apiTermPage: List<ApiWidgetTop>?,
    @SerializedName("api_widget_top")
    val apiWidgetTop: List<ApiWidgetTop>?,
    @SerializedName("api_widget_menu")
    val apiWidgetMenu: ApiWidgetMenu?
)
