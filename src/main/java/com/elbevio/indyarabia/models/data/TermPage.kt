/*
 * Holds one page's articles; reused for term, archive and widget content.
 */
package com.elbevio.indyarabia.models.data

data class TermPage(val articles: List<Article>)
