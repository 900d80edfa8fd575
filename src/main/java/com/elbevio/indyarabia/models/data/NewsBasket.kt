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
    fun toArticle(): Article{
        return Article(
                nid = nid,
                title = title,
                pictureSmall = ArrayList<String>().apply {
                    // Throws NullPointerException when image is null, so a basket without an image
                    // cannot become an Article; the list always holds exactly one entry.
                    add(this@NewsBasket.image!!) },
                created = date,
                content = content,
                hasVideo = hasVideo,
                authorName = authorName,
                hasScribble = hasScribble
        )
    }

}
