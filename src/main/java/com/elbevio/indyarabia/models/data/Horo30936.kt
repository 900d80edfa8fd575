package com.elbevio.indyarabia.models.data

import com.google.gson.annotations.SerializedName

//Data Class (30936)
data class Horo30936(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("url")
    val url: String
)
