/*
 * Holds the term pages read from the api_term_page key; the list may be null.
 */
package com.elbevio.indyarabia.models.data

import com.google.gson.annotations.SerializedName

data class OpinionResult(
    @SerializedName("api_term_page")
    val apiTermPage: List<OpinionTermPage>?
)
