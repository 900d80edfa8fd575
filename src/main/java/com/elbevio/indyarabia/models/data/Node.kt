/*
 * Holds one article node as Gson reads it from JSON, where the annotations map snake_case keys
 * onto properties and every other key must match its property name exactly. The val fields come
 * straight from the feed, but the var fields can also be changed after parsing. toArticle copies
 * whatever values those fields hold at the moment it is called.
 */
package com.elbevio.indyarabia.models.data

import com.google.gson.annotations.SerializedName

class Node(
    val nid: Int = 0,
    val author: Int?,
    @SerializedName("category_name")
    val categoryName: String?,
    val content: List<String>?,
    val created: Long?,
    @SerializedName("has_video")
    val hasVideo: Boolean?,
    @SerializedName("is_new")
    val isNew: Boolean?,
    val language: String?,
    val link: String?,
    @SerializedName("picture_large")
    val pictureLarge: List<String>?,
    @SerializedName("picture_small")
    val pictureSmall: List<String>?,
    val promote: Boolean?,
    @SerializedName("real_author_name")
    val authorName: List<String>?,
    val related_nodes: List<RelatedNode>?,
    val sticky: Boolean?,
    val title: String?,
    val type: String?,
    @SerializedName("category_id")
    var parentSectionId: Int? = null,
    var latest: List<Article>? = null,
    var likeArticle: Int = 0,
    @SerializedName("video_url")
    var videoUrl: String? = null,
    @SerializedName("hasScribble")
    var hasScribble: Boolean? = null,

    @SerializedName("author_image")
    var authorImage: String?,

    @SerializedName("field_author")
    var authorIDs: List<Int>?
) {

    /**
     * Every property is copied by name except latest and likeArticle, so the resulting Article
     * carries neither the nested latest list nor the like count.
     */
    fun toArticle(): Article {
        return Article(
            nid = nid,
            author = author,
            categoryName = categoryName,
            content = content,
            created = created,
            hasVideo = hasVideo,
            isNew = isNew,
            language = language,
            link = link,
            pictureLarge = pictureLarge,
            pictureSmall = pictureSmall,
            promote = promote,
            authorName = authorName,
            related_nodes = related_nodes,
            sticky = sticky,
            title = title,
            type = type,
            parentSectionId = parentSectionId,
            videoUrl = videoUrl,
            authorImage = authorImage,
            hasScribble = hasScribble,
            authorIDs = authorIDs
        )
    }
}
