/*
 * Holds the author payload: an optional profile object and an optional list of opinion widget
 * entries, each left null when absent.
 */
package com.elbevio.indyarabia.models.data

import com.google.gson.annotations.SerializedName

data class AuthorResult(
    @SerializedName("api_author_profile")
    val apiAuthorProfile: ApiAuthorProfile?,
    @SerializedName("api_widget_opinion")
    val apiWidgetOpinion: List<ApiWidgetOpinion>?
)
