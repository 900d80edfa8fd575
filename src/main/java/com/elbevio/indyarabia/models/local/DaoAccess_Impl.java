/*
 * Caches the news app's content in a Room-managed SQLite database: section and side-menu trees,
 * per-section article lists, full article details, a saved-articles basket, home-screen pages and
 * authors. Each table gets an EntityInsertionAdapter that pairs an INSERT statement with a bind
 * routine mapping object fields to positional parameters, and every write method wraps its adapter
 * or delete call in a database transaction. Table-wide and keyed deletes reuse
 * SharedSQLiteStatement objects that are acquired before and released after each call. Reads
 * acquire a pooled RoomSQLiteQuery, walk a Cursor into freshly built model objects, and close and
 * release both in finally. List and nested-object columns pass through one shared Converters
 * instance as strings in both directions.
 */
package com.elbevio.indyarabia.models.local;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elbevio.indyarabia.models.data.ApiTermPage;
import com.elbevio.indyarabia.models.data.ApiWidgetMenu;
import com.elbevio.indyarabia.models.data.ApiWidgetTop;
import com.elbevio.indyarabia.models.data.Article;
import com.elbevio.indyarabia.models.data.Author;
import com.elbevio.indyarabia.models.data.HomeData;
import com.elbevio.indyarabia.models.data.InnerData;
import com.elbevio.indyarabia.models.data.Menu;
import com.elbevio.indyarabia.models.data.NewsBasket;
import com.elbevio.indyarabia.models.data.Node;
import com.elbevio.indyarabia.models.data.ParentSection;
import com.elbevio.indyarabia.models.data.RelatedNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Implements DaoAccess on top of a single RoomDatabase; all adapters and shared statements are
 * built once in the constructor and reused by every call, so one instance serves the whole
 * database for its lifetime.
 */
public final class DaoAccess_Impl implements DaoAccess {
  /**
   * Database handle used for transactions, cursor queries, the query executor and the invalidation
   * tracker; every method goes through it.
   */
  private final RoomDatabase __db;

  /**
   * Writes ParentSection rows with INSERT OR IGNORE, so a row that conflicts with a stored one is
   * dropped and the stored row is kept.
   */
  private final EntityInsertionAdapter __insertionAdapterOfParentSection;

  /**
   * Writes Menu rows with INSERT OR IGNORE; repeated inserts of a conflicting menu leave the first
   * stored copy untouched, which is why deleteSideMenus exists to clear the table first when the
   * whole menu must change.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMenu;

  /**
   * Writes Article rows with INSERT OR REPLACE; a key of 0 is turned into NULL by the SQL so the
   * database picks the key.
   */
  private final EntityInsertionAdapter __insertionAdapterOfArticle;

  /**
   * Writes Node rows (full article details) with INSERT OR REPLACE keyed on nid, which is bound
   * as-is.
   */
  private final EntityInsertionAdapter __insertionAdapterOfNode;

  /**
   * Writes NewsBasket rows with INSERT OR REPLACE; saving an article already in the basket
   * overwrites its stored row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfNewsBasket;

  /**
   * Writes ApiTermPage rows with INSERT OR ABORT, so a constraint conflict throws instead of being
   * skipped or replaced.
   */
  private final EntityInsertionAdapter __insertionAdapterOfApiTermPage;

  /**
   * Writes HomeData rows with INSERT OR ABORT, again turning a 0 key into NULL.
   */
  private final EntityInsertionAdapter __insertionAdapterOfHomeData;

  /**
   * Writes Author rows with INSERT OR REPLACE; both insertAuthorDetails and updateAuthor go
   * through this one adapter.
   */
  private final EntityInsertionAdapter __insertionAdapterOfAuthor;

  /**
   * Compiled once and handed out through acquire/release; clears the Menu table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSideMenus;

  /**
   * Deletes the Article rows of one parent section; its single parameter is bound per call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteArticles;

  /**
   * Deletes one basket entry by nid; bound per call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFromBasket;

  /**
   * Clears the ApiTermPage table, the table that insertHomeData fills and getHomeData reads.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteHomeData;

  /**
   * Clears the HomeData table, the table that insertHomeSecondView fills and getAllHomeSecondView
   * reads.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteHomeSecondView;

  /**
   * Shared serializer for every column that holds a list or nested object; the same instance
   * converts on write (bind) and on read (cursor loops), so both directions must stay in step for
   * stored rows to round-trip.
   */
  private final Converters __converters = new Converters();

  /**
   * Builds every statement wrapper up front; none of them touches the database until first used,
   * and each keeps its SQL text and bind order, which must match the column order listed in its
   * createQuery string.
   */
  public DaoAccess_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each bind below follows the same pattern: a null field becomes SQL NULL via bindNull,
    // otherwise the value is bound with the SQLite type that fits it, using 1-based positions that
    // follow the column list.
    this.__insertionAdapterOfParentSection = new EntityInsertionAdapter<ParentSection>(__db) {
      @Override
      public String createQuery() {
        // Six columns, six placeholders; position 1 is tid, 6 is children.
        return "INSERT OR IGNORE INTO `ParentSection`(`tid`,`vid`,`name`,`type`,`icon`,`children`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ParentSection value) {
        // tid is a String here and is read back as a String in getAllSections and matched as a
        // String in getName.
        if (value.getTid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTid());
        }
        if (value.getVid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVid());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        // icon is a nullable Integer; bindLong widens it, and getAllSections reads it back with
        // getInt after checking for NULL.
        if (value.getIcon() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getIcon());
        }
        // The child sections are flattened into one string by Converters.toParentSection and
        // rebuilt by fromParentSection in getAllSections; a null string from the converter is
        // stored as NULL.
        final String _tmp;
        _tmp = __converters.toParentSection(value.getChildren());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
      }
    };
    // Same null-or-value binding as ParentSection, with the sub-menu list serialized into column
    // 2.
    this.__insertionAdapterOfMenu = new EntityInsertionAdapter<Menu>(__db) {
      @Override
      public String createQuery() {
        // Five columns in order id, sub, title, type, checked.
        return "INSERT OR IGNORE INTO `Menu`(`id`,`sub`,`title`,`type`,`checked`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Menu value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final String _tmp;
        // The nested sub-menus are serialized with toMenu and restored with fromMenu in
        // getAllSideMenu.
        _tmp = __converters.toMenu(value.getSub());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        // checked is a primitive int, so it is always bound as a number and never as NULL.
        stmt.bindLong(5, value.getChecked());
      }
    };
    // Binds 23 parameters; the order below must match the 23 columns named in createQuery exactly,
    // since a shift would write each value into the wrong column.
    this.__insertionAdapterOfArticle = new EntityInsertionAdapter<Article>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) yields NULL when the bound key is 0, so an Article built with key 0 lets
        // SQLite assign the key on insert; a non-zero key, say 7, is stored as 7 and, under OR
        // REPLACE, replaces any row already holding key 7.
        return "INSERT OR REPLACE INTO `Article`(`key`,`nid`,`author`,`categoryName`,`content`,`created`,`hasVideo`,`isNew`,`language`,`link`,`pictureLarge`,`pictureSmall`,`promote`,`authorName`,`related_nodes`,`sticky`,`title`,`type`,`parentSectionId`,`videoUrl`,`authorImage`,`hasScribble`,`authorIDs`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Article value) {
        // key and nid are primitives and are always bound as numbers; key 0 is the only value the
        // SQL swaps for NULL.
        stmt.bindLong(1, value.getKey());
        stmt.bindLong(2, value.getNid());
        if (value.getAuthor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getAuthor());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategoryName());
        }
        final String _tmp;
        // content is a list of strings stored as one string via fromArrayList; reads undo it with
        // fromString.
        _tmp = __converters.fromArrayList(value.getContent());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getCreated() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getCreated());
        }
        // Nullable Boolean flags keep three states: true is stored as 1, false as 0, and null as
        // SQL NULL, so a row can record that the flag was never set; the same pattern repeats for
        // isNew, promote, sticky and hasScribble.
        final Integer _tmp_1;
        if (value.getHasVideo() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getHasVideo() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.isNew() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isNew() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLanguage());
        }
        if (value.getLink() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLink());
        }
        // Picture lists and author names use the same fromArrayList/fromString pair as content.
        final String _tmp_3;
        _tmp_3 = __converters.fromArrayList(value.getPictureLarge());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __converters.fromArrayList(value.getPictureSmall());
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.getPromote() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getPromote() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = __converters.fromArrayList(value.getAuthorName());
        if (_tmp_6 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_6);
        }
        final String _tmp_7;
        // Related nodes are serialized with toRelatedNodes and rebuilt by fromRelatedNodes when
        // rows are read.
        _tmp_7 = __converters.toRelatedNodes(value.getRelated_nodes());
        if (_tmp_7 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_7);
        }
        final Integer _tmp_8;
        if (value.getSticky() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = value.getSticky() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_8);
        }
        if (value.getTitle() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTitle());
        }
        if (value.getType() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getType());
        }
        if (value.getParentSectionId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getParentSectionId());
        }
        if (value.getVideoUrl() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getVideoUrl());
        }
        if (value.getAuthorImage() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getAuthorImage());
        }
        final Integer _tmp_9;
        if (value.getHasScribble() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = value.getHasScribble() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_9);
        }
        final String _tmp_10;
        // Author ids are a list of Integers stored through toInts and restored with fromInts.
        _tmp_10 = __converters.toInts(value.getAuthorIDs());
        if (_tmp_10 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_10);
        }
      }
    };
    // Mirrors the Article adapter but for the Node table: no separate key column, plus latest and
    // likeArticle, and hasScribble/authorImage swap places in the column order.
    this.__insertionAdapterOfNode = new EntityInsertionAdapter<Node>(__db) {
      @Override
      public String createQuery() {
        // 24 columns and 24 placeholders; nid comes first and is bound directly, so OR REPLACE
        // overwrites the stored details for a nid that conflicts with an existing row.
        return "INSERT OR REPLACE INTO `Node`(`nid`,`author`,`categoryName`,`content`,`created`,`hasVideo`,`isNew`,`language`,`link`,`pictureLarge`,`pictureSmall`,`promote`,`authorName`,`related_nodes`,`sticky`,`title`,`type`,`parentSectionId`,`latest`,`likeArticle`,`videoUrl`,`hasScribble`,`authorImage`,`authorIDs`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Node value) {
        // nid is a primitive and is bound unchanged; unlike Article there is no nullif, so 0 is
        // stored as 0.
        stmt.bindLong(1, value.getNid());
        if (value.getAuthor() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getAuthor());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategoryName());
        }
        final String _tmp;
        _tmp = __converters.fromArrayList(value.getContent());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getCreated() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getCreated());
        }
        final Integer _tmp_1;
        if (value.getHasVideo() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getHasVideo() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.isNew() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isNew() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLanguage());
        }
        if (value.getLink() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLink());
        }
        final String _tmp_3;
        _tmp_3 = __converters.fromArrayList(value.getPictureLarge());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __converters.fromArrayList(value.getPictureSmall());
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.getPromote() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getPromote() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = __converters.fromArrayList(value.getAuthorName());
        if (_tmp_6 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = __converters.toRelatedNodes(value.getRelated_nodes());
        if (_tmp_7 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_7);
        }
        final Integer _tmp_8;
        if (value.getSticky() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = value.getSticky() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_8);
        }
        if (value.getTitle() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTitle());
        }
        if (value.getType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getType());
        }
        if (value.getParentSectionId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getParentSectionId());
        }
        final String _tmp_9;
        // The latest articles list is serialized with toArticleList and rebuilt by fromArticleList
        // in the Node reads.
        _tmp_9 = __converters.toArticleList(value.getLatest());
        if (_tmp_9 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_9);
        }
        // likeArticle is a primitive int; getAllFavorite selects rows where it equals 1, so only
        // that exact value marks a favorite there.
        stmt.bindLong(20, value.getLikeArticle());
        if (value.getVideoUrl() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getVideoUrl());
        }
        final Integer _tmp_10;
        if (value.getHasScribble() == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = value.getHasScribble() ? 1 : 0;
        }
        if (_tmp_10 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_10);
        }
        if (value.getAuthorImage() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getAuthorImage());
        }
        final String _tmp_11;
        _tmp_11 = __converters.toInts(value.getAuthorIDs());
        if (_tmp_11 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_11);
        }
      }
    };
    // Binds eight basket columns in order nid, title, image, date, content, hasVideo, authorName,
    // hasScribble.
    this.__insertionAdapterOfNewsBasket = new EntityInsertionAdapter<NewsBasket>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means adding an article whose nid conflicts with a stored row replaces that
        // row rather than failing.
        return "INSERT OR REPLACE INTO `NewsBasket`(`nid`,`title`,`image`,`date`,`content`,`hasVideo`,`authorName`,`hasScribble`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewsBasket value) {
        // nid is bound as a number and is the value deleteFromBasket and getArticleBasket match
        // against.
        stmt.bindLong(1, value.getNid());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage());
        }
        // date is a nullable Long; getNewsBasket reads it back with a NULL check so an absent date
        // stays null.
        if (value.getDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getDate());
        }
        final String _tmp;
        _tmp = __converters.fromArrayList(value.getContent());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final Integer _tmp_1;
        if (value.getHasVideo() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getHasVideo() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __converters.fromArrayList(value.getAuthorName());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        // Unlike the other flags, hasScribble is written as a plain int here, so this column
        // always holds 1 or 0, never NULL.
        final int _tmp_3;
        _tmp_3 = value.getHasScribble() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
      }
    };
    // Home page rows: nested data is serialized with toInnerData, the rest are plain strings and
    // one int.
    this.__insertionAdapterOfApiTermPage = new EntityInsertionAdapter<ApiTermPage>(__db) {
      @Override
      public String createQuery() {
        // Seven columns; the key again passes through nullif, so key 0 becomes NULL and the
        // database assigns one.
        return "INSERT OR ABORT INTO `ApiTermPage`(`key`,`data`,`qvalue`,`total`,`tpl`,`type`,`name`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ApiTermPage value) {
        // A non-zero key is stored as given; if it collides with a stored row under a unique
        // constraint, OR ABORT raises an exception and the surrounding transaction is rolled back.
        stmt.bindLong(1, value.getKey());
        final String _tmp;
        // InnerData is flattened with toInnerData and rebuilt by fromInnerData in getHomeData.
        _tmp = __converters.toInnerData(value.getData());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getQvalue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQvalue());
        }
        // total is a primitive int, so it is always bound as a number.
        stmt.bindLong(4, value.getTotal());
        if (value.getTpl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTpl());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
      }
    };
    // Four columns: key plus three serialized widget structures.
    this.__insertionAdapterOfHomeData = new EntityInsertionAdapter<HomeData>(__db) {
      @Override
      public String createQuery() {
        // Key 0 becomes NULL through nullif; other keys are stored as given and abort on a
        // constraint conflict.
        return "INSERT OR ABORT INTO `HomeData`(`key`,`apiTermPage`,`apiWidgetTop`,`apiWidgetMenu`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomeData value) {
        stmt.bindLong(1, value.getKey());
        final String _tmp;
        // The apiTermPage column is written with toApiWidgetTop, the same converter as the
        // apiWidgetTop column, and getAllHomeSecondView reads it back with fromApiWidgetTop as a
        // list of ApiWidgetTop.
        _tmp = __converters.toApiWidgetTop(value.getApiTermPage());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __converters.toApiWidgetTop(value.getApiWidgetTop());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2;
        // The menu widget is a single object serialized with toApiWidgetMenu and restored with
        // fromApiWidgetMenu.
        _tmp_2 = __converters.toApiWidgetMenu(value.getApiWidgetMenu());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
      }
    };
    // Six author columns; articles is a serialized list.
    this.__insertionAdapterOfAuthor = new EntityInsertionAdapter<Author>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets updateAuthor rewrite a whole stored author row by passing a complete
        // Author with the same authorID.
        return "INSERT OR REPLACE INTO `Author`(`authorID`,`description`,`image`,`name`,`isFollowed`,`articles`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Author value) {
        stmt.bindLong(1, value.getAuthorID());
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        if (value.getImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        // isFollowed is a primitive int; getFollowedAuthors selects rows where it equals 1.
        stmt.bindLong(5, value.isFollowed());
        final String _tmp;
        // The author's articles are stored through toArticleList, the same converter Node uses for
        // latest.
        _tmp = __converters.toArticleList(value.getArticles());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
      }
    };
    // Shared statements compile their SQL once and hand the compiled statement out through
    // acquire; release returns it so the next call can reuse it.
    this.__preparedStmtOfDeleteSideMenus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from Menu";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteArticles = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single parameter is bound in deleteArticles before each execution.
        final String _query = "Delete from Article where parentSectionId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFromBasket = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // nid parameter bound as a number in deleteFromBasket.
        final String _query = "Delete from NewsBasket where nid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteHomeData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears ApiTermPage even though the method using it is named deleteHomeData.
        final String _query = "Delete from ApiTermPage";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteHomeSecondView = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears HomeData; used by deleteHomeSecondView.
        final String _query = "Delete from HomeData";
        return _query;
      }
    };
  }

  /**
   * Inserts a list of sections in one transaction; conflicting rows are ignored rather than
   * replacing stored ones.
   */
  @Override
  public void insertMenuSections(List<ParentSection> menuSectionResponse) {
    // Grouping the whole list in one transaction makes it all-or-nothing: if any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the rows already written
    // in this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfParentSection.insert(menuSectionResponse);
      // Marks the work to be committed; it must come after the inserts and before endTransaction,
      // otherwise endTransaction discards them.
      __db.setTransactionSuccessful();
    } finally {
      // Runs even on exception, so the transaction is always closed and the database is not left
      // holding it.
      __db.endTransaction();
    }
  }

  /**
   * Same transactional pattern as insertMenuSections, applied to the side menu with OR IGNORE
   * semantics.
   */
  @Override
  public void insertSideMenuSections(List<Menu> sideMenuSectionResponse) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfMenu.insert(sideMenuSectionResponse);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Stores a batch of articles in one transaction; each row goes through nullif on its key and OR
   * REPLACE on conflict.
   */
  @Override
  public void insertArticles(List<Article> articles) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfArticle.insert(articles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Stores the details of one article; an existing Node that conflicts with it is replaced under
   * OR REPLACE.
   */
  @Override
  public void insertArticleDetails(Node node) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfNode.insert(node);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Adds one entry to the basket; the write also invalidates the NewsBasket table so getNewsBasket
   * observers are recomputed after commit.
   */
  @Override
  public void addToBasket(NewsBasket newsBasket) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfNewsBasket.insert(newsBasket);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts home page rows under OR ABORT; one conflicting row aborts and rolls back the whole
   * list.
   */
  @Override
  public void insertHomeData(List<ApiTermPage> data) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfApiTermPage.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts HomeData rows under OR ABORT, with the same all-or-nothing behaviour per list.
   */
  @Override
  public void insertHomeSecondView(List<HomeData> data) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfHomeData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Stores a batch of authors, replacing rows that conflict under OR REPLACE.
   */
  @Override
  public void insertAuthorDetails(List<Author> authors) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAuthor.insert(authors);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Performs no UPDATE statement: it reinserts the author through the OR REPLACE adapter, so every
   * column is overwritten with the values in the passed object, including fields the caller did
   * not mean to change.
   */
  @Override
  public void updateAuthor(Author author) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAuthor.insert(author);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every Menu row, which is the way to refresh the side menu since its inserts ignore
   * conflicts.
   */
  @Override
  public void deleteSideMenus() {
    // The statement is acquired before the transaction starts and released in finally, after the
    // transaction ends, so it is returned even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSideMenus.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing lets the shared statement be handed to the next caller instead of being compiled
      // again.
      __preparedStmtOfDeleteSideMenus.release(_stmt);
    }
  }

  /**
   * Deletes the cached articles of one section; the id arrives as a String but is compared with
   * the parentSectionId column, which Article stores from an Integer.
   */
  @Override
  public void deleteArticles(String parentCategoryId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteArticles.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null id binds NULL, and parentSectionId = NULL is never true in SQL, so nothing is
      // deleted in that case.
      if (parentCategoryId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, parentCategoryId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteArticles.release(_stmt);
    }
  }

  /**
   * Removes one basket entry by article nid; an id with no row deletes nothing and raises no
   * error.
   */
  @Override
  public void deleteFromBasket(int articleId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFromBasket.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, articleId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFromBasket.release(_stmt);
    }
  }

  /**
   * Empties ApiTermPage, the table written by insertHomeData.
   */
  @Override
  public void deleteHomeData() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHomeData.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteHomeData.release(_stmt);
    }
  }

  /**
   * Empties HomeData, the table written by insertHomeSecondView.
   */
  @Override
  public void deleteHomeSecondView() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHomeSecondView.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteHomeSecondView.release(_stmt);
    }
  }

  /**
   * Reads every ParentSection row with no ordering clause, so row order is whatever SQLite
   * returns.
   */
  @Override
  public List<ParentSection> getAllSections() {
    final String _sql = "SELECt * from ParentSection";
    // Takes a pooled query object sized for 0 arguments; it must be released in finally to go back
    // to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once before the loop; a missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfTid = _cursor.getColumnIndexOrThrow("tid");
      final int _cursorIndexOfVid = _cursor.getColumnIndexOrThrow("vid");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
      final int _cursorIndexOfChildren = _cursor.getColumnIndexOrThrow("children");
      // The list is presized to the row count; an empty table yields an empty list, never null.
      final List<ParentSection> _result = new ArrayList<ParentSection>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ParentSection _item;
        // ParentSection is filled through setters, unlike Menu, Article and the other types, which
        // are built through constructors.
        _item = new ParentSection();
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfTid);
        _item.setTid(_tmp);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfVid);
        _item.setVid(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmp_3);
        final Integer _tmp_4;
        // getInt would return 0 for a NULL column, so the NULL check is needed to keep a missing
        // icon as null rather than 0.
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIcon);
        }
        _item.setIcon(_tmp_4);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfChildren);
        // The stored children string, possibly null, is turned back into objects by
        // fromParentSection.
        _item.setChildren(__converters.fromParentSection(_tmp_5));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and then returns the query object to the pool, even if mapping a row
      // threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one section's name by tid; returns null when no row matches, and the first row when
   * several do.
   */
  @Override
  public String getName(String tId) {
    final String _sql = "Select name from ParentSection where tid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null tId binds NULL, and tid = NULL matches no row, so the result is null.
    if (tId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      // moveToFirst returns false on an empty result, which is how the null return is chosen; the
      // column index is 0 because only name is selected.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads all side-menu rows, rebuilding nested sub-menus from their stored strings.
   */
  @Override
  public List<Menu> getAllSideMenu() {
    final String _sql = "SELECt * from Menu";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSub = _cursor.getColumnIndexOrThrow("sub");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfChecked = _cursor.getColumnIndexOrThrow("checked");
      final List<Menu> _result = new ArrayList<Menu>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Menu _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final List<Menu> _tmpSub;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSub);
        // The sub string goes through fromMenu, the inverse of toMenu used when binding.
        _tmpSub = __converters.fromMenu(_tmp);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final int _tmpChecked;
        _tmpChecked = _cursor.getInt(_cursorIndexOfChecked);
        // Menu is rebuilt through its constructor with arguments in the order id, sub, title,
        // type, checked.
        _item = new Menu(_tmpId,_tmpSub,_tmpTitle,_tmpType,_tmpChecked);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the cached articles whose parentSectionId equals the given id; an unknown id gives an
   * empty list.
   */
  @Override
  public List<Article> getAllArticles(int parentId) {
    final String _sql = "Select * from Article where parentSectionId= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as a number, unlike deleteArticles, which binds the section id as a String.
    _statement.bindLong(_argIndex, parentId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
      final int _cursorIndexOfNid = _cursor.getColumnIndexOrThrow("nid");
      final int _cursorIndexOfAuthor = _cursor.getColumnIndexOrThrow("author");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("categoryName");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfCreated = _cursor.getColumnIndexOrThrow("created");
      final int _cursorIndexOfHasVideo = _cursor.getColumnIndexOrThrow("hasVideo");
      final int _cursorIndexOfNew = _cursor.getColumnIndexOrThrow("isNew");
      final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("language");
      final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
      final int _cursorIndexOfPictureLarge = _cursor.getColumnIndexOrThrow("pictureLarge");
      final int _cursorIndexOfPictureSmall = _cursor.getColumnIndexOrThrow("pictureSmall");
      final int _cursorIndexOfPromote = _cursor.getColumnIndexOrThrow("promote");
      final int _cursorIndexOfAuthorName = _cursor.getColumnIndexOrThrow("authorName");
      final int _cursorIndexOfRelatedNodes = _cursor.getColumnIndexOrThrow("related_nodes");
      final int _cursorIndexOfSticky = _cursor.getColumnIndexOrThrow("sticky");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfParentSectionId = _cursor.getColumnIndexOrThrow("parentSectionId");
      final int _cursorIndexOfVideoUrl = _cursor.getColumnIndexOrThrow("videoUrl");
      final int _cursorIndexOfAuthorImage = _cursor.getColumnIndexOrThrow("authorImage");
      final int _cursorIndexOfHasScribble = _cursor.getColumnIndexOrThrow("hasScribble");
      final int _cursorIndexOfAuthorIDs = _cursor.getColumnIndexOrThrow("authorIDs");
      final List<Article> _result = new ArrayList<Article>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Article _item;
        final int _tmpKey;
        _tmpKey = _cursor.getInt(_cursorIndexOfKey);
        final int _tmpNid;
        _tmpNid = _cursor.getInt(_cursorIndexOfNid);
        final Integer _tmpAuthor;
        // Nullable integer columns are checked with isNull first because getInt reports NULL as 0.
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getInt(_cursorIndexOfAuthor);
        }
        final String _tmpCategoryName;
        _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        final List<String> _tmpContent;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfContent);
        // The content string is expanded with fromString, reversing fromArrayList from insert.
        _tmpContent = __converters.fromString(_tmp);
        final Long _tmpCreated;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmpCreated = null;
        } else {
          _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
        }
        final Boolean _tmpHasVideo;
        final Integer _tmp_1;
        // Flags are read in two steps: NULL stays null, any other value becomes a Boolean.
        if (_cursor.isNull(_cursorIndexOfHasVideo)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfHasVideo);
        }
        if (_tmp_1 == null) {
          _tmpHasVideo = null;
        } else {
          // Any non-zero value reads as true, so a stored 1 gives true, 0 gives false, and a value
          // like 2 would also give true.
          _tmpHasVideo = _tmp_1 != 0;
        }
        final Boolean _tmpNew;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfNew)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfNew);
        }
        if (_tmp_2 == null) {
          _tmpNew = null;
        } else {
          _tmpNew = _tmp_2 != 0;
        }
        final String _tmpLanguage;
        _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        final List<String> _tmpPictureLarge;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfPictureLarge);
        _tmpPictureLarge = __converters.fromString(_tmp_3);
        final List<String> _tmpPictureSmall;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfPictureSmall);
        _tmpPictureSmall = __converters.fromString(_tmp_4);
        final Boolean _tmpPromote;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPromote)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfPromote);
        }
        if (_tmp_5 == null) {
          _tmpPromote = null;
        } else {
          _tmpPromote = _tmp_5 != 0;
        }
        final List<String> _tmpAuthorName;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfAuthorName);
        _tmpAuthorName = __converters.fromString(_tmp_6);
        final List<RelatedNode> _tmpRelated_nodes;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfRelatedNodes);
        _tmpRelated_nodes = __converters.fromRelatedNodes(_tmp_7);
        final Boolean _tmpSticky;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfSticky)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfSticky);
        }
        if (_tmp_8 == null) {
          _tmpSticky = null;
        } else {
          _tmpSticky = _tmp_8 != 0;
        }
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final Integer _tmpParentSectionId;
        if (_cursor.isNull(_cursorIndexOfParentSectionId)) {
          _tmpParentSectionId = null;
        } else {
          _tmpParentSectionId = _cursor.getInt(_cursorIndexOfParentSectionId);
        }
        final String _tmpVideoUrl;
        _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        final String _tmpAuthorImage;
        _tmpAuthorImage = _cursor.getString(_cursorIndexOfAuthorImage);
        final Boolean _tmpHasScribble;
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfHasScribble)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfHasScribble);
        }
        if (_tmp_9 == null) {
          _tmpHasScribble = null;
        } else {
          _tmpHasScribble = _tmp_9 != 0;
        }
        final List<Integer> _tmpAuthorIDs;
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfAuthorIDs);
        _tmpAuthorIDs = __converters.fromInts(_tmp_10);
        // The constructor arguments follow the same 23-column order as the insert statement,
        // starting with the key.
        _item = new Article(_tmpKey,_tmpNid,_tmpAuthor,_tmpCategoryName,_tmpContent,_tmpCreated,_tmpHasVideo,_tmpNew,_tmpLanguage,_tmpLink,_tmpPictureLarge,_tmpPictureSmall,_tmpPromote,_tmpAuthorName,_tmpRelated_nodes,_tmpSticky,_tmpTitle,_tmpType,_tmpParentSectionId,_tmpVideoUrl,_tmpAuthorImage,_tmpHasScribble,_tmpAuthorIDs);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the stored details for one nid as a list; it is empty when the article has not been
   * cached yet.
   */
  @Override
  public List<Node> getArticleDetails(int nId) {
    // Node rows are mapped with the same per-column rules as Article, plus latest and likeArticle.
    final String _sql = "Select * from Node where nid= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfNid = _cursor.getColumnIndexOrThrow("nid");
      final int _cursorIndexOfAuthor = _cursor.getColumnIndexOrThrow("author");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("categoryName");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfCreated = _cursor.getColumnIndexOrThrow("created");
      final int _cursorIndexOfHasVideo = _cursor.getColumnIndexOrThrow("hasVideo");
      final int _cursorIndexOfNew = _cursor.getColumnIndexOrThrow("isNew");
      final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("language");
      final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
      final int _cursorIndexOfPictureLarge = _cursor.getColumnIndexOrThrow("pictureLarge");
      final int _cursorIndexOfPictureSmall = _cursor.getColumnIndexOrThrow("pictureSmall");
      final int _cursorIndexOfPromote = _cursor.getColumnIndexOrThrow("promote");
      final int _cursorIndexOfAuthorName = _cursor.getColumnIndexOrThrow("authorName");
      final int _cursorIndexOfRelatedNodes = _cursor.getColumnIndexOrThrow("related_nodes");
      final int _cursorIndexOfSticky = _cursor.getColumnIndexOrThrow("sticky");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfParentSectionId = _cursor.getColumnIndexOrThrow("parentSectionId");
      final int _cursorIndexOfLatest = _cursor.getColumnIndexOrThrow("latest");
      final int _cursorIndexOfLikeArticle = _cursor.getColumnIndexOrThrow("likeArticle");
      final int _cursorIndexOfVideoUrl = _cursor.getColumnIndexOrThrow("videoUrl");
      final int _cursorIndexOfHasScribble = _cursor.getColumnIndexOrThrow("hasScribble");
      final int _cursorIndexOfAuthorImage = _cursor.getColumnIndexOrThrow("authorImage");
      final int _cursorIndexOfAuthorIDs = _cursor.getColumnIndexOrThrow("authorIDs");
      final List<Node> _result = new ArrayList<Node>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Node _item;
        final int _tmpNid;
        _tmpNid = _cursor.getInt(_cursorIndexOfNid);
        final Integer _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getInt(_cursorIndexOfAuthor);
        }
        final String _tmpCategoryName;
        _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        final List<String> _tmpContent;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfContent);
        _tmpContent = __converters.fromString(_tmp);
        final Long _tmpCreated;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmpCreated = null;
        } else {
          _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
        }
        final Boolean _tmpHasVideo;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfHasVideo)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfHasVideo);
        }
        if (_tmp_1 == null) {
          _tmpHasVideo = null;
        } else {
          _tmpHasVideo = _tmp_1 != 0;
        }
        final Boolean _tmpNew;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfNew)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfNew);
        }
        if (_tmp_2 == null) {
          _tmpNew = null;
        } else {
          _tmpNew = _tmp_2 != 0;
        }
        final String _tmpLanguage;
        _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        final List<String> _tmpPictureLarge;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfPictureLarge);
        _tmpPictureLarge = __converters.fromString(_tmp_3);
        final List<String> _tmpPictureSmall;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfPictureSmall);
        _tmpPictureSmall = __converters.fromString(_tmp_4);
        final Boolean _tmpPromote;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPromote)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfPromote);
        }
        if (_tmp_5 == null) {
          _tmpPromote = null;
        } else {
          _tmpPromote = _tmp_5 != 0;
        }
        final List<String> _tmpAuthorName;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfAuthorName);
        _tmpAuthorName = __converters.fromString(_tmp_6);
        final List<RelatedNode> _tmpRelated_nodes;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfRelatedNodes);
        _tmpRelated_nodes = __converters.fromRelatedNodes(_tmp_7);
        final Boolean _tmpSticky;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfSticky)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfSticky);
        }
        if (_tmp_8 == null) {
          _tmpSticky = null;
        } else {
          _tmpSticky = _tmp_8 != 0;
        }
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final Integer _tmpParentSectionId;
        if (_cursor.isNull(_cursorIndexOfParentSectionId)) {
          _tmpParentSectionId = null;
        } else {
          _tmpParentSectionId = _cursor.getInt(_cursorIndexOfParentSectionId);
        }
        final List<Article> _tmpLatest;
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfLatest);
        // The latest list is rebuilt from its string by fromArticleList, the inverse of
        // toArticleList used on insert.
        _tmpLatest = __converters.fromArticleList(_tmp_9);
        final int _tmpLikeArticle;
        // likeArticle is a primitive int column, read with getInt without a NULL check, so a NULL
        // value reads as 0.
        _tmpLikeArticle = _cursor.getInt(_cursorIndexOfLikeArticle);
        final String _tmpVideoUrl;
        _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        final Boolean _tmpHasScribble;
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfHasScribble)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfHasScribble);
        }
        if (_tmp_10 == null) {
          _tmpHasScribble = null;
        } else {
          _tmpHasScribble = _tmp_10 != 0;
        }
        final String _tmpAuthorImage;
        _tmpAuthorImage = _cursor.getString(_cursorIndexOfAuthorImage);
        final List<Integer> _tmpAuthorIDs;
        final String _tmp_11;
        _tmp_11 = _cursor.getString(_cursorIndexOfAuthorIDs);
        _tmpAuthorIDs = __converters.fromInts(_tmp_11);
        _item = new Node(_tmpNid,_tmpAuthor,_tmpCategoryName,_tmpContent,_tmpCreated,_tmpHasVideo,_tmpNew,_tmpLanguage,_tmpLink,_tmpPictureLarge,_tmpPictureSmall,_tmpPromote,_tmpAuthorName,_tmpRelated_nodes,_tmpSticky,_tmpTitle,_tmpType,_tmpParentSectionId,_tmpLatest,_tmpLikeArticle,_tmpVideoUrl,_tmpHasScribble,_tmpAuthorImage,_tmpAuthorIDs);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a LiveData that reruns the basket query on the database's query executor and again
   * each time the NewsBasket table changes, for example after addToBasket or deleteFromBasket.
   */
  @Override
  public LiveData<List<NewsBasket>> getNewsBasket() {
    final String _sql = "Select * from NewsBasket";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // ComputableLiveData runs compute on the given executor once the LiveData becomes active and
    // posts the result to its observers.
    return new ComputableLiveData<List<NewsBasket>>(__db.getQueryExecutor()) {
      // Created on the first compute and kept in this field, which holds the observer strongly
      // while the tracker only keeps a weak reference to it.
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<NewsBasket> compute() {
        // Registration happens only once per LiveData; later recomputations reuse the same
        // observer instead of adding more.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("NewsBasket") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Calling invalidate marks the cached list stale and schedules compute again, so the
              // LiveData emits a fresh list after each change to NewsBasket.
              invalidate();
            }
          };
          // A weak observer does not keep this LiveData alive, so dropping the LiveData lets the
          // observer be collected and the tracker stops notifying it.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The same _statement object is reused on every recomputation, which is why it is not
        // released here.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfNid = _cursor.getColumnIndexOrThrow("nid");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
          final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
          final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
          final int _cursorIndexOfHasVideo = _cursor.getColumnIndexOrThrow("hasVideo");
          final int _cursorIndexOfAuthorName = _cursor.getColumnIndexOrThrow("authorName");
          final int _cursorIndexOfHasScribble = _cursor.getColumnIndexOrThrow("hasScribble");
          final List<NewsBasket> _result = new ArrayList<NewsBasket>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NewsBasket _item;
            final int _tmpNid;
            _tmpNid = _cursor.getInt(_cursorIndexOfNid);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final Long _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            }
            final List<String> _tmpContent;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfContent);
            _tmpContent = __converters.fromString(_tmp);
            final Boolean _tmpHasVideo;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfHasVideo)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfHasVideo);
            }
            if (_tmp_1 == null) {
              _tmpHasVideo = null;
            } else {
              _tmpHasVideo = _tmp_1 != 0;
            }
            final List<String> _tmpAuthorName;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfAuthorName);
            _tmpAuthorName = __converters.fromString(_tmp_2);
            final boolean _tmpHasScribble;
            // hasScribble is read without a NULL check, matching the insert side, which always
            // writes 1 or 0.
            _tmpHasScribble = _cursor.getInt(_cursorIndexOfHasScribble) != 0;
            _item = new NewsBasket(_tmpNid,_tmpTitle,_tmpImage,_tmpDate,_tmpContent,_tmpHasVideo,_tmpAuthorName,_tmpHasScribble);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the query object outlives individual computations.
          _cursor.close();
        }
      }

      // The pooled query is returned when this ComputableLiveData is finalized by the garbage
      // collector rather than after each compute.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns the nid of every basket entry, which lets callers test membership for several articles
   * with one query.
   */
  @Override
  public List<Integer> getNewsBasketIds() {
    final String _sql = "Select nid from NewsBasket";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // Column 0 is the only selected column, nid; a NULL value would be added as a null element
        // rather than skipped.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the given nid in a one-element list when it is in the basket, and an empty list
   * otherwise.
   */
  @Override
  public List<Integer> getArticleBasket(Integer articleId) {
    final String _sql = "Select nid from NewsBasket where nid =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL and nid = NULL matches nothing, so the result is empty.
    if (articleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, articleId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // The list size tells the caller whether the article is saved: 0 for not saved, 1 when a row
      // exists.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads every ApiTermPage row, the data stored by insertHomeData.
   */
  @Override
  public List<ApiTermPage> getHomeData() {
    final String _sql = "Select * from ApiTermPage";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
      final int _cursorIndexOfQvalue = _cursor.getColumnIndexOrThrow("qvalue");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfTpl = _cursor.getColumnIndexOrThrow("tpl");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final List<ApiTermPage> _result = new ArrayList<ApiTermPage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ApiTermPage _item;
        final int _tmpKey;
        _tmpKey = _cursor.getInt(_cursorIndexOfKey);
        final InnerData _tmpData;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfData);
        // The nested data string is rebuilt with fromInnerData, the inverse of toInnerData.
        _tmpData = __converters.fromInnerData(_tmp);
        final String _tmpQvalue;
        _tmpQvalue = _cursor.getString(_cursorIndexOfQvalue);
        final int _tmpTotal;
        _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
        final String _tmpTpl;
        _tmpTpl = _cursor.getString(_cursorIndexOfTpl);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item = new ApiTermPage(_tmpKey,_tmpData,_tmpQvalue,_tmpTotal,_tmpTpl,_tmpType,_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns liked articles: Node rows whose likeArticle column is exactly 1.
   */
  @Override
  public List<Node> getAllFavorite() {
    // Rows with likeArticle 0 or any value other than 1 are excluded.
    final String _sql = "Select * from Node where likeArticle =1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfNid = _cursor.getColumnIndexOrThrow("nid");
      final int _cursorIndexOfAuthor = _cursor.getColumnIndexOrThrow("author");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("categoryName");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfCreated = _cursor.getColumnIndexOrThrow("created");
      final int _cursorIndexOfHasVideo = _cursor.getColumnIndexOrThrow("hasVideo");
      final int _cursorIndexOfNew = _cursor.getColumnIndexOrThrow("isNew");
      final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("language");
      final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
      final int _cursorIndexOfPictureLarge = _cursor.getColumnIndexOrThrow("pictureLarge");
      final int _cursorIndexOfPictureSmall = _cursor.getColumnIndexOrThrow("pictureSmall");
      final int _cursorIndexOfPromote = _cursor.getColumnIndexOrThrow("promote");
      final int _cursorIndexOfAuthorName = _cursor.getColumnIndexOrThrow("authorName");
      final int _cursorIndexOfRelatedNodes = _cursor.getColumnIndexOrThrow("related_nodes");
      final int _cursorIndexOfSticky = _cursor.getColumnIndexOrThrow("sticky");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfParentSectionId = _cursor.getColumnIndexOrThrow("parentSectionId");
      final int _cursorIndexOfLatest = _cursor.getColumnIndexOrThrow("latest");
      final int _cursorIndexOfLikeArticle = _cursor.getColumnIndexOrThrow("likeArticle");
      final int _cursorIndexOfVideoUrl = _cursor.getColumnIndexOrThrow("videoUrl");
      final int _cursorIndexOfHasScribble = _cursor.getColumnIndexOrThrow("hasScribble");
      final int _cursorIndexOfAuthorImage = _cursor.getColumnIndexOrThrow("authorImage");
      final int _cursorIndexOfAuthorIDs = _cursor.getColumnIndexOrThrow("authorIDs");
      final List<Node> _result = new ArrayList<Node>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Node _item;
        final int _tmpNid;
        _tmpNid = _cursor.getInt(_cursorIndexOfNid);
        final Integer _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getInt(_cursorIndexOfAuthor);
        }
        final String _tmpCategoryName;
        _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        final List<String> _tmpContent;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfContent);
        _tmpContent = __converters.fromString(_tmp);
        final Long _tmpCreated;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmpCreated = null;
        } else {
          _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
        }
        final Boolean _tmpHasVideo;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfHasVideo)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfHasVideo);
        }
        if (_tmp_1 == null) {
          _tmpHasVideo = null;
        } else {
          _tmpHasVideo = _tmp_1 != 0;
        }
        final Boolean _tmpNew;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfNew)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfNew);
        }
        if (_tmp_2 == null) {
          _tmpNew = null;
        } else {
          _tmpNew = _tmp_2 != 0;
        }
        final String _tmpLanguage;
        _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        final List<String> _tmpPictureLarge;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfPictureLarge);
        _tmpPictureLarge = __converters.fromString(_tmp_3);
        final List<String> _tmpPictureSmall;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfPictureSmall);
        _tmpPictureSmall = __converters.fromString(_tmp_4);
        final Boolean _tmpPromote;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPromote)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfPromote);
        }
        if (_tmp_5 == null) {
          _tmpPromote = null;
        } else {
          _tmpPromote = _tmp_5 != 0;
        }
        final List<String> _tmpAuthorName;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfAuthorName);
        _tmpAuthorName = __converters.fromString(_tmp_6);
        final List<RelatedNode> _tmpRelated_nodes;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfRelatedNodes);
        _tmpRelated_nodes = __converters.fromRelatedNodes(_tmp_7);
        final Boolean _tmpSticky;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfSticky)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfSticky);
        }
        if (_tmp_8 == null) {
          _tmpSticky = null;
        } else {
          _tmpSticky = _tmp_8 != 0;
        }
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final Integer _tmpParentSectionId;
        if (_cursor.isNull(_cursorIndexOfParentSectionId)) {
          _tmpParentSectionId = null;
        } else {
          _tmpParentSectionId = _cursor.getInt(_cursorIndexOfParentSectionId);
        }
        final List<Article> _tmpLatest;
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfLatest);
        _tmpLatest = __converters.fromArticleList(_tmp_9);
        final int _tmpLikeArticle;
        _tmpLikeArticle = _cursor.getInt(_cursorIndexOfLikeArticle);
        final String _tmpVideoUrl;
        _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        final Boolean _tmpHasScribble;
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfHasScribble)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfHasScribble);
        }
        if (_tmp_10 == null) {
          _tmpHasScribble = null;
        } else {
          _tmpHasScribble = _tmp_10 != 0;
        }
        final String _tmpAuthorImage;
        _tmpAuthorImage = _cursor.getString(_cursorIndexOfAuthorImage);
        final List<Integer> _tmpAuthorIDs;
        final String _tmp_11;
        _tmp_11 = _cursor.getString(_cursorIndexOfAuthorIDs);
        _tmpAuthorIDs = __converters.fromInts(_tmp_11);
        _item = new Node(_tmpNid,_tmpAuthor,_tmpCategoryName,_tmpContent,_tmpCreated,_tmpHasVideo,_tmpNew,_tmpLanguage,_tmpLink,_tmpPictureLarge,_tmpPictureSmall,_tmpPromote,_tmpAuthorName,_tmpRelated_nodes,_tmpSticky,_tmpTitle,_tmpType,_tmpParentSectionId,_tmpLatest,_tmpLikeArticle,_tmpVideoUrl,_tmpHasScribble,_tmpAuthorImage,_tmpAuthorIDs);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads all HomeData rows stored by insertHomeSecondView.
   */
  @Override
  public List<HomeData> getAllHomeSecondView() {
    final String _sql = "Select * from HomeData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
      final int _cursorIndexOfApiTermPage = _cursor.getColumnIndexOrThrow("apiTermPage");
      final int _cursorIndexOfApiWidgetTop = _cursor.getColumnIndexOrThrow("apiWidgetTop");
      final int _cursorIndexOfApiWidgetMenu = _cursor.getColumnIndexOrThrow("apiWidgetMenu");
      final List<HomeData> _result = new ArrayList<HomeData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HomeData _item;
        final int _tmpKey;
        _tmpKey = _cursor.getInt(_cursorIndexOfKey);
        final List<ApiWidgetTop> _tmpApiTermPage;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfApiTermPage);
        // The apiTermPage column is decoded as a list of ApiWidgetTop, matching the toApiWidgetTop
        // converter used when the row was written.
        _tmpApiTermPage = __converters.fromApiWidgetTop(_tmp);
        final List<ApiWidgetTop> _tmpApiWidgetTop;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfApiWidgetTop);
        _tmpApiWidgetTop = __converters.fromApiWidgetTop(_tmp_1);
        final ApiWidgetMenu _tmpApiWidgetMenu;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfApiWidgetMenu);
        // The single menu widget is rebuilt by fromApiWidgetMenu.
        _tmpApiWidgetMenu = __converters.fromApiWidgetMenu(_tmp_2);
        _item = new HomeData(_tmpKey,_tmpApiTermPage,_tmpApiWidgetTop,_tmpApiWidgetMenu);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the stored author with the given authorID as a list, empty when that author is not
   * cached.
   */
  @Override
  public List<Author> getAuthorDetails(int authorId) {
    // The table is written here as author while inserts name Author; SQLite matches table names
    // without regard to case, so both refer to the same table.
    final String _sql = "Select * from author where authorID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, authorId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfAuthorID = _cursor.getColumnIndexOrThrow("authorID");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfIsFollowed = _cursor.getColumnIndexOrThrow("isFollowed");
      final int _cursorIndexOfArticles = _cursor.getColumnIndexOrThrow("articles");
      final List<Author> _result = new ArrayList<Author>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Author _item;
        final int _tmpAuthorID;
        _tmpAuthorID = _cursor.getInt(_cursorIndexOfAuthorID);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpIsFollowed;
        _tmpIsFollowed = _cursor.getInt(_cursorIndexOfIsFollowed);
        final List<Article> _tmpArticles;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfArticles);
        // The author's articles are rebuilt with fromArticleList, the inverse of toArticleList
        // used in the Author adapter.
        _tmpArticles = __converters.fromArticleList(_tmp);
        _item = new Author(_tmpAuthorID,_tmpDescription,_tmpImage,_tmpName,_tmpIsFollowed,_tmpArticles);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the authors whose isFollowed column equals 1; an empty list when none are followed.
   */
  @Override
  public List<Author> getFollowedAuthors() {
    // Only the exact value 1 counts as followed; any other stored value leaves the author out.
    final String _sql = "Select * from author where isFollowed=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfAuthorID = _cursor.getColumnIndexOrThrow("authorID");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfIsFollowed = _cursor.getColumnIndexOrThrow("isFollowed");
      final int _cursorIndexOfArticles = _cursor.getColumnIndexOrThrow("articles");
      final List<Author> _result = new ArrayList<Author>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Author _item;
        final int _tmpAuthorID;
        _tmpAuthorID = _cursor.getInt(_cursorIndexOfAuthorID);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpIsFollowed;
        _tmpIsFollowed = _cursor.getInt(_cursorIndexOfIsFollowed);
        final List<Article> _tmpArticles;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfArticles);
        _tmpArticles = __converters.fromArticleList(_tmp);
        _item = new Author(_tmpAuthorID,_tmpDescription,_tmpImage,_tmpName,_tmpIsFollowed,_tmpArticles);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
