/*
 * Wraps the games section widget, which stays null when the JSON omits it.
 */
package com.elbevio.indyarabia.models.data

import com.google.gson.annotations.SerializedName

data class GameData(
    @SerializedName("api_widget_section_games")
    val apiWidgetSectionGames: ApiWidgetSectionGames?
)
