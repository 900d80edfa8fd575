package com.elbevio.indyarabia.models.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.elbevio.indyarabia.models.data.ApiWidgetTop
import com.elbevio.indyarabia.models.data.Article
import com.elbevio.indyarabia.models.data.DataItem
import com.elbevio.indyarabia.models.data.Menu
import com.elbevio.indyarabia.models.data.RelatedItem

/**
 * Raising version is needed whenever any entity or converter-stored shape changes; exportSchema
 * writes the schema JSON so migrations can be checked.
 */
@Database(
    entities = [Article::class, Menu::class, ApiWidgetTop::class, DataItem::class,RelatedItem::class],
    version = 10,
    exportSchema =true
)

/**
 * Room generates the implementation; daoAccess is the only data entry point.
 */
abstract class IndyArabiaDatabase : RoomDatabase() {
    abstract fun daoAccess(): DaoAccess

}
