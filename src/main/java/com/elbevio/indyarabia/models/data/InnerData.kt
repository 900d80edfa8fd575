/*
 * With no SerializedName, Gson matches the "articles" key, and the list is mutable.
 */
package com.elbevio.indyarabia.models.data

data class InnerData (
    val articles: MutableList<Article>
)
