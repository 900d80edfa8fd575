/*
 * Holds the articles list of a video result, in the same shape as TermPage.
 */
package com.elbevio.indyarabia.models.data

data class VideoResult (val articles: List<Article>)
