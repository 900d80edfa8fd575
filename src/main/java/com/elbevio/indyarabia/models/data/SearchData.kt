/*
 * Wraps the api_search_page JSON object, which is null when that key is missing.
 */
package com.elbevio.indyarabia.models.data

import com.google.gson.annotations.SerializedName

class SearchData(
    @SerializedName("api_search_page")
    val apiSearchPage: ApiSearchPage?
)
