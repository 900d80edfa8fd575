/*
 * Holds one article's fields as Gson reads them from JSON, with snake_case keys mapped through
 * SerializedName, and carries the whole object through an Android Parcel. writeToParcel writes the
 * fields in declaration order, and the Parcel constructor reads them back in that same order. The
 * two must always be changed together, because adding, removing or reordering one field shifts
 * every later read. CREATOR hands the Parcel constructor to the framework.
 */
package com.elbevio.indyarabia.models.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Article as deserialized by Gson. Parcelable so it can be passed between components.
 * Nullable values are parceled as a presence flag (1/0) followed by the value.
 */
data class Article (
    val key: Int = 0,
    val nid: Int = 0,
    val author: Int? = null,
    @field:SerializedName("category_name") val categoryName: String? = null,
    val content: List<String>?,
    val created: Long?,
    @field:SerializedName("has_video") val hasVideo: Boolean?,
    @field:SerializedName("is_new") val isNew: Boolean? = null,
    val language: String? = null,
    val link: String? = null,
    @field:SerializedName("picture_large") val pictureLarge: List<String>? = null,
    @field:SerializedName("picture_small") val pictureSmall: List<String>?,
    val promote: Boolean? = null,
    @field:SerializedName("real_author_name") val authorName: List<String>?,
    val related_nodes: List<RelatedNode>? = null,
    val sticky: Boolean? = null,
    val title: String?,
    val type: String? = null,
    var parentSectionId: Int? = null,
    @field:SerializedName("video_url") var videoUrl: String? = null,
    @field:SerializedName("author_image") var authorImage: String? = null,
    @field:SerializedName("hasScribble") var hasScribble: Boolean? = null,
    @field:SerializedName("field_author") var authorIDs: List<Int>? = null
) : Parcelable {
    /**
     * Each read consumes bytes, so one missing or extra read misaligns every field after it.
     * String lists need no presence flag because createStringArrayList returns null for the null
     * marker that writeStringList writes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt().let { if (it != 0) parcel.readInt() else null },
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readInt().let { if (it != 0) parcel.readLong() else null },
        parcel.readInt().let { if (it != 0) (parcel.readInt() != 0) else null },
        parcel.readInt().let { if (it != 0) (parcel.readInt() != 0) else null },
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.readInt().let { if (it != 0) (parcel.readInt() != 0) else null },
        parcel.createStringArrayList(),
        if (parcel.readInt() != 0) ArrayList<RelatedNode>().apply {
            // The count written after the flag sets how many nodes are rebuilt, each through
            // RelatedNode's own CREATOR, so RelatedNode's read and write must also match.
            repeat(parcel.readInt()) {
                add(RelatedNode.CREATOR.createFromParcel(parcel))
            }
        } else null,
        parcel.readInt().let { if (it != 0) (parcel.readInt() != 0) else null },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it != 0) parcel.readInt() else null },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it != 0) (parcel.readInt() != 0) else null },
        parcel.readInt().let {
            // Example: the ints 1, 2, 7, 9 rebuild [7, 9]. A lone 0 gives null, and 1 followed by
            // 0 gives an empty list.
            if (it != 0) ArrayList<Int>().apply { repeat(parcel.readInt()) { add(parcel.readInt()) } }
            else null
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(key)
        writeInt(nid)
        // Example: author 42 writes 1 then 42, while null writes only 0, which is the flag the
        // constructor checks first.
        author?.let { value -> writeInt(1).also { writeInt(value) } } ?: writeInt(0)
        writeString(categoryName)
        writeStringList(content)
        created?.let { value -> writeInt(1).also { writeLong(value) } } ?: writeInt(0)
        // Booleans are stored as ints, so false becomes 1 then 0 and stays distinct from null,
        // which is a lone 0.
        hasVideo?.let { value -> writeInt(1).also { writeInt(if (value) 1 else 0) } } ?: writeInt(0)
        isNew?.let { value -> writeInt(1).also { writeInt(if (value) 1 else 0) } } ?: writeInt(0)
        writeString(language)
        writeString(link)
        writeStringList(pictureLarge)
        writeStringList(pictureSmall)
        promote?.let { value -> writeInt(1).also { writeInt(if (value) 1 else 0) } } ?: writeInt(0)
        writeStringList(authorName)
        // Writes the flag, the list size, then each node's fields inline, matching the
        // count-driven loop in the constructor.
        related_nodes?.let { list -> writeInt(1).also { writeInt(list.size).also { list.forEach { node -> node.writeToParcel(parcel, 0) } } } } ?: writeInt(0)
        sticky?.let { value -> writeInt(1).also { writeInt(if (value) 1 else 0) } } ?: writeInt(0)
        writeString(title)
        writeString(type)
        parentSectionId?.let { value -> writeInt(1).also { writeInt(value) } } ?: writeInt(0)
        writeString(videoUrl)
        writeString(authorImage)
        hasScribble?.let { value -> writeInt(1).also { writeInt(if (value) 1 else 0) } } ?: writeInt(0)
        authorIDs?.let { ids -> writeInt(1).also { writeInt(ids.size).also { ids.forEach { i -> writeInt(i) } } } } ?: writeInt(0)
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR because Parcelable requires a static field with that name.
     */
    companion object CREATOR : Parcelable.Creator<Article> {
        override fun createFromParcel(parcel: Parcel): Article = Article(parcel)
        override fun newArray(size: Int): Array<Article?> = arrayOfNulls(size)
    }
}
