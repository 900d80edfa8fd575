/*
 * Holds an author profile that Gson maps from JSON, plus the mutable fields isFollowed and
 * articles.
 */
package com.elbevio.indyarabia.models.data

import com.google.gson.annotations.SerializedName

data class Author(
    var authorID: Int = 0,
    @field:SerializedName("description") val description: String?,
    @field:SerializedName("image") val image: String?,
    @field:SerializedName("name") val name: String?,
    var isFollowed: Int = 0,
    var articles: List<Article>?
)
