/*
 * Holds the list-page and node-page payloads, and either may be null.
 */
package com.elbevio.indyarabia.models.data

import com.google.gson.annotations.SerializedName

data class HoroscopeData(
    @SerializedName("api_horo_list_page")
    val apiHoroListPage: ApiHoroListPage?,
    @SerializedName("api_horo_node_page")
    val apiNodeHoroPage: ApiNodeHoroPage?
)
