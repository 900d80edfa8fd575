/*
 * Games list for a section widget, read from the JSON key articles and exposed as games.
 */
package com.elbevio.indyarabia.models.data

import com.google.gson.annotations.SerializedName

data class ApiWidgetSectionGames(
    @SerializedName("articles") val games: List<Game>?
)
