/*
 * Turns a flat basket entry into an Article by copying its id, title, date, content, video flag,
 * authors and scribble flag, and by putting the single optional image into the small-picture list.
 */
package com.elbevio.indyarabia.models.data

data class NewsBasket (
        val nid: Int,
        val title: String?,
        val image: String?,
        val date: Long?,
        val content: List<String>?,
        val hasVideo: Boolean?,
        val authorName: List<String>?,
        val hasScribble: Boolean
){
    /**
     * The basket's date becomes the Article's created time, and any Article field not named here
     * is left at the default that Article gives it.
     */
    fun toArticle(): Article{
        return Article(
                nid = nid,
                title = title,
                pictureSmall = ArrayList<String>().apply {
                    // A basket item without an image becomes an article with no pictures.
                    this@NewsBasket.image?.let { add(it) } },
                created = date,
                content = content,
                hasVideo = hasVideo,
                authorName = authorName,
                hasScribble = hasScribble
        )
    }

}
