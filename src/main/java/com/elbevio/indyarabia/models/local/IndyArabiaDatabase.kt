/*
 * Declares the app's Room database with eight entity tables at schema version 3, sends
 * non-primitive fields through Converters, and exposes a single DAO for all access.
 */
package com.elbevio.indyarabia.models.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.elbevio.indyarabia.models.data.ApiTermPage
import com.elbevio.indyarabia.models.data.Article
import com.elbevio.indyarabia.models.data.Author
import com.elbevio.indyarabia.models.data.HomeData
import com.elbevio.indyarabia.models.data.Menu
import com.elbevio.indyarabia.models.data.NewsBasket
import com.elbevio.indyarabia.models.data.Node
import com.elbevio.indyarabia.models.data.ParentSection

@Database(
    entities = [ParentSection::class, Article::class, Node::class, Menu::class, NewsBasket::class, ApiTermPage::class, HomeData::class, Author::class],
    version = 3,
    exportSchema =true
)
@TypeConverters(Converters::class)

abstract class IndyArabiaDatabase : RoomDatabase() {
    /**
     * Room generates this implementation at build time.
     */
    abstract fun daoAccess(): DaoAccess

}
