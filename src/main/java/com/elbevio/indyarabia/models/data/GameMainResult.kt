/*
 * Top-level games response whose only field is the optional data object.
 */
package com.elbevio.indyarabia.models.data

import com.google.gson.annotations.SerializedName

data class GameMainResult(
    @SerializedName("data")
    val data: GameData?
)
