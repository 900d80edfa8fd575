/*
 * The innermost opinion level: a nullable list of articles for one term page.
 */
package com.elbevio.indyarabia.models.data

data class OpinionData(
    val articles: List<Article>?
)
