/*
 * Home feed payload; apiTermPage is mutable, so callers can change it after parsing, unlike
 * apiWidgetTop.
 */
package com.elbevio.indyarabia.models.data

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("api_term_page")
    val apiTermPage: MutableList<ApiTermPage>,
    @SerializedName("api_widget_top")
    val apiWidgetTop: List<ApiTermPage>
)
