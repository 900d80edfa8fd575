/*
 * Stores nested model objects and lists as JSON text columns for Room, which picks a converter by
 * matching the Java types of its parameter and return value rather than by method name. Each
 * reader returns null for a null column and otherwise parses the text with Gson, and each writer
 * maps null to null and otherwise serialises with Gson. A new Gson instance is made on every call,
 * so the converters keep no shared state and need no call order.
 */
package com.elbevio.indyarabia.models.local

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elbevio.indyarabia.models.data.ApiWidgetMenu
import com.elbevio.indyarabia.models.data.ApiWidgetTop
import com.elbevio.indyarabia.models.data.Article
import com.elbevio.indyarabia.models.data.InnerData
import com.elbevio.indyarabia.models.data.Menu
import com.elbevio.indyarabia.models.data.Node
import com.elbevio.indyarabia.models.data.ParentSection
import com.elbevio.indyarabia.models.data.RelatedNode

class Converters {
    @TypeConverter
    fun fromString(value: String?): List<String>? {
        // The anonymous TypeToken subclass keeps the element type at runtime, which erasure would
        // otherwise hide from Gson, so the parsed list holds the declared element type rather than
        // untyped values.
        val listType = object : TypeToken<List<String>>() {}.type
        // Unlike the other readers, a null column is passed straight to Gson, whose fromJson
        // returns null for null input.
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromParentSection(value: String?): List<ParentSection>? {
        // A null column stops here without building a Gson; the inner return leaves the whole
        // function with the parsed value.
        return value?.let {
            val listType = object : TypeToken<List<ParentSection>>() {}.type
            return Gson().fromJson(it, listType)
        }
    }

    @TypeConverter
    fun toParentSection(list: List<ParentSection>?): String? {
        return list?.let { Gson().toJson(it) }
    }

    @TypeConverter
    fun fromApiWidgetTop(value: String?): List<ApiWidgetTop>? {
        return value?.let {
            val listType = object : TypeToken<List<ApiWidgetTop>>() {}.type
            return Gson().fromJson(it, listType)
        }
    }

    @TypeConverter
    fun toApiWidgetTop(list: List<ApiWidgetTop>?): String? {
        return list?.let { Gson().toJson(it) }
    }

    @TypeConverter
    fun fromApiWidgetMenu(value: String?): ApiWidgetMenu? {
        return value?.let {
            val menuType = object : TypeToken<ApiWidgetMenu>() {}.type
            return Gson().fromJson(it, menuType)
        }
    }

    @TypeConverter
    fun toApiWidgetMenu(menu: ApiWidgetMenu?): String? {
        return menu?.let { Gson().toJson(it) }
    }

    /**
     * Articles read through this pair live as JSON text inside another row's column, so they are
     * separate from the rows of the Article table.
     */
    @TypeConverter
    fun fromArticleList(value: String?): List<Article>? {
        return value?.let {
            val listType = object : TypeToken<List<Article>>() {}.type
            return Gson().fromJson(it, listType)
        }
    }

    @TypeConverter
    fun toArticleList(list: List<Article>?): String? {
        return list?.let { Gson().toJson(it) }
    }

    @TypeConverter
    fun fromInnerData(value: String?): InnerData? {
        return value?.let {
            val dataType = object : TypeToken<InnerData>() {}.type
            return Gson().fromJson(it, dataType)
        }
    }

    @TypeConverter
    fun toInnerData(data: InnerData?): String? {
        return data?.let { Gson().toJson(it) }
    }

    @TypeConverter
    fun fromMenu(value: String?): List<Menu>? {
        return value?.let {
            val listType = object : TypeToken<List<Menu>>() {}.type
            return Gson().fromJson(it, listType)
        }
    }

    @TypeConverter
    fun toMenu(list: List<Menu>?): String? {
        return list?.let { Gson().toJson(it) }
    }

    /**
     * Despite its name, Room applies this pair to every List<Node> column, because it matches
     * converters by type.
     */
    @TypeConverter
    fun fromLatest(value: String?): List<Node>? {
        return value?.let {
            val listType = object : TypeToken<List<Node>>() {}.type
            return Gson().fromJson(it, listType)
        }
    }

    @TypeConverter
    fun toLatest(list: List<Node>?): String? {
        return list?.let { Gson().toJson(it) }
    }

    @TypeConverter
    fun fromRelatedNodes(value: String?): List<RelatedNode>? {
        return value?.let {
            val listType = object : TypeToken<List<RelatedNode>>() {}.type
            return Gson().fromJson(it, listType)
        }
    }

    @TypeConverter
    fun toRelatedNodes(list: List<RelatedNode>?): String? {
        return list?.let { Gson().toJson(it) }
    }

    /**
     * Writer paired with fromString; a null list is stored as a null column.
     */
    @TypeConverter
    fun fromArrayList(list: List<String>?): String? {
        return list?.let { Gson().toJson(it) }
    }

    /**
     * For example, the column text "[1,2,3]" becomes the list [1, 2, 3].
     */
    @TypeConverter
    fun fromInts(value: String?): List<Int>? {
        return value?.let {
            val listType = object : TypeToken<List<Int>>() {}.type
            return Gson().fromJson(it, listType)
        }
    }

    /**
     * An empty list is written as "[]", which reads back as an empty list, so it stays distinct
     * from a null column.
     */
    @TypeConverter
    fun toInts(list: List<Int>?): String? {
        return list?.let { Gson().toJson(it) }
    }


}
