/*
 * Holds four optional response blocks, each null when its key is absent; the term and archive
 * pages share the TermPage shape.
 */
package com.elbevio.indyarabia.models.data

import com.google.gson.annotations.SerializedName

data class SectionData(
    @SerializedName("api_term_page")
    val apiTermPage: TermPage?,
    @SerializedName("api_node_page")
    val nodePage: NodePage?,
    @SerializedName("api_widget_latest")
    val latest: Widget?,
    @SerializedName("api_archive_page")
    val apiArchive: TermPage?,
)
