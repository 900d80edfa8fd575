/*
 * Provides the concrete Room database behind eight tables. createOpenHelper builds the SQLite open
 * helper, and its callback creates, drops, opens and checks the schema. createInvalidationTracker
 * registers the same eight table names for change tracking. Room calls these two during setup, and
 * the delegate's onOpen then stores the open connection and starts the tracker. After that,
 * clearAllTables empties every table in one transaction, and daoAccess lazily hands out one
 * DaoAccess bound to this database.
 */
package com.elbevio.indyarabia.models.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Each entity table appears in four places here: createAllTables, dropAllTables, validateMigration
 * and createInvalidationTracker, plus clearAllTables. Changing a table means changing every place,
 * or opening and validation will fail.
 */
public final class IndyArabiaDatabase_Impl extends IndyArabiaDatabase {
  /**
   * Volatile, so the unlocked first read in daoAccess sees either null or a fully constructed
   * instance published by the locked branch.
   */
  private volatile DaoAccess _daoAccess;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // The delegate declares schema version 3. When the database opens, RoomOpenHelper compares the
    // first of the two trailing hash strings with the value stored in room_master_table. That
    // string must therefore stay identical to the one inserted in createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes each statement a no-op for a table that is already present instead
        // of an error. Each column list must match the TableInfo built in validateMigration,
        // including NOT NULL and the primary key, or validation throws after a migration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ParentSection` (`tid` TEXT NOT NULL, `vid` TEXT, `name` TEXT, `type` TEXT, `icon` INTEGER, `children` TEXT, PRIMARY KEY(`tid`))");
        // Article gets an autoincrement surrogate key, so nid is not unique here and several rows
        // may share one nid. In Node, by contrast, nid is itself the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Article` (`key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nid` INTEGER NOT NULL, `author` INTEGER, `categoryName` TEXT, `content` TEXT, `created` INTEGER, `hasVideo` INTEGER, `isNew` INTEGER, `language` TEXT, `link` TEXT, `pictureLarge` TEXT, `pictureSmall` TEXT, `promote` INTEGER, `authorName` TEXT, `related_nodes` TEXT, `sticky` INTEGER, `title` TEXT, `type` TEXT, `parentSectionId` INTEGER, `videoUrl` TEXT, `authorImage` TEXT, `hasScribble` INTEGER, `authorIDs` TEXT)");
        // Node is keyed by nid and repeats most of Article's columns. It adds latest and
        // likeArticle, and likeArticle is the only column here besides nid that is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Node` (`nid` INTEGER NOT NULL, `author` INTEGER, `categoryName` TEXT, `content` TEXT, `created` INTEGER, `hasVideo` INTEGER, `isNew` INTEGER, `language` TEXT, `link` TEXT, `pictureLarge` TEXT, `pictureSmall` TEXT, `promote` INTEGER, `authorName` TEXT, `related_nodes` TEXT, `sticky` INTEGER, `title` TEXT, `type` TEXT, `parentSectionId` INTEGER, `latest` TEXT, `likeArticle` INTEGER NOT NULL, `videoUrl` TEXT, `hasScribble` INTEGER, `authorImage` TEXT, `authorIDs` TEXT, PRIMARY KEY(`nid`))");
        // Menu rows are keyed by a text id, and checked must always hold a value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Menu` (`id` TEXT NOT NULL, `sub` TEXT, `title` TEXT, `type` TEXT, `checked` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // NewsBasket is keyed by nid. Its hasScribble is NOT NULL, while the same-named column in
        // Article and Node allows null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NewsBasket` (`nid` INTEGER NOT NULL, `title` TEXT, `image` TEXT, `date` INTEGER, `content` TEXT, `hasVideo` INTEGER, `authorName` TEXT, `hasScribble` INTEGER NOT NULL, PRIMARY KEY(`nid`))");
        // ApiTermPage uses an autoincrement key, and both qvalue and total are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ApiTermPage` (`key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data` TEXT, `qvalue` TEXT NOT NULL, `total` INTEGER NOT NULL, `tpl` TEXT, `type` TEXT, `name` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HomeData` (`key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `apiTermPage` TEXT, `apiWidgetTop` TEXT, `apiWidgetMenu` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Author` (`authorID` INTEGER NOT NULL, `description` TEXT, `image` TEXT, `name` TEXT, `isFollowed` INTEGER NOT NULL, `articles` TEXT, PRIMARY KEY(`authorID`))");
        // room_master_table is not an entity table. It holds the schema hash that RoomOpenHelper
        // checks on every open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row, so recreating the tables
        // overwrites the stored hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"f7c0ef66ca9a100eb62cda1a80f1cf93\")");
      }

      // Drops the eight entity tables but leaves room_master_table in place. Room follows this
      // with createAllTables, whose INSERT OR REPLACE then refreshes the hash row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ParentSection`");
        _db.execSQL("DROP TABLE IF EXISTS `Article`");
        _db.execSQL("DROP TABLE IF EXISTS `Node`");
        _db.execSQL("DROP TABLE IF EXISTS `Menu`");
        _db.execSQL("DROP TABLE IF EXISTS `NewsBasket`");
        _db.execSQL("DROP TABLE IF EXISTS `ApiTermPage`");
        _db.execSQL("DROP TABLE IF EXISTS `HomeData`");
        _db.execSQL("DROP TABLE IF EXISTS `Author`");
      }

      // Runs after createAllTables on a brand-new file. It forwards the event to each registered
      // database callback in registration order, and the null check covers the case where none
      // were registered.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // The order matters: mDatabase is assigned first, so the invalidation tracker and user
      // callbacks that run next already see the open connection.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // Prepares the tracker built by createInvalidationTracker on this connection, so observers
        // of the eight tables receive change notifications from here on.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called after a migration. For each table in turn it builds the expected schema, reads the
      // actual one with TableInfo.read and compares the two. The first mismatch throws
      // IllegalStateException, with both descriptions in the message, and the tables after it are
      // not checked.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Column arguments are name, type affinity, notNull and primary-key position, where 0
        // means the column is not part of the key. For example, tid with true and 1 is NOT NULL
        // and the first, and only, primary-key column.
        final HashMap<String, TableInfo.Column> _columnsParentSection = new HashMap<String, TableInfo.Column>(6);
        _columnsParentSection.put("tid", new TableInfo.Column("tid", "TEXT", true, 1));
        _columnsParentSection.put("vid", new TableInfo.Column("vid", "TEXT", false, 0));
        _columnsParentSection.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsParentSection.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsParentSection.put("icon", new TableInfo.Column("icon", "INTEGER", false, 0));
        _columnsParentSection.put("children", new TableInfo.Column("children", "TEXT", false, 0));
        // Empty sets mean this table is expected to have no foreign keys and no indices. An index
        // added to the table by a migration would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysParentSection = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesParentSection = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoParentSection = new TableInfo("ParentSection", _columnsParentSection, _foreignKeysParentSection, _indicesParentSection);
        final TableInfo _existingParentSection = TableInfo.read(_db, "ParentSection");
        if (! _infoParentSection.equals(_existingParentSection)) {
          throw new IllegalStateException("Migration didn't properly handle ParentSection(com.elbevio.indyarabia.models.data.ParentSection).\n"
                  + " Expected:\n" + _infoParentSection + "\n"
                  + " Found:\n" + _existingParentSection);
        }
        final HashMap<String, TableInfo.Column> _columnsArticle = new HashMap<String, TableInfo.Column>(23);
        // key is marked notNull with key position 1, matching the INTEGER PRIMARY KEY
        // AUTOINCREMENT NOT NULL column in createAllTables.
        _columnsArticle.put("key", new TableInfo.Column("key", "INTEGER", true, 1));
        // nid is notNull but has position 0, which confirms that Article's key is key and not nid.
        _columnsArticle.put("nid", new TableInfo.Column("nid", "INTEGER", true, 0));
        _columnsArticle.put("author", new TableInfo.Column("author", "INTEGER", false, 0));
        _columnsArticle.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0));
        _columnsArticle.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsArticle.put("created", new TableInfo.Column("created", "INTEGER", false, 0));
        _columnsArticle.put("hasVideo", new TableInfo.Column("hasVideo", "INTEGER", false, 0));
        _columnsArticle.put("isNew", new TableInfo.Column("isNew", "INTEGER", false, 0));
        _columnsArticle.put("language", new TableInfo.Column("language", "TEXT", false, 0));
        _columnsArticle.put("link", new TableInfo.Column("link", "TEXT", false, 0));
        _columnsArticle.put("pictureLarge", new TableInfo.Column("pictureLarge", "TEXT", false, 0));
        _columnsArticle.put("pictureSmall", new TableInfo.Column("pictureSmall", "TEXT", false, 0));
        _columnsArticle.put("promote", new TableInfo.Column("promote", "INTEGER", false, 0));
        _columnsArticle.put("authorName", new TableInfo.Column("authorName", "TEXT", false, 0));
        _columnsArticle.put("related_nodes", new TableInfo.Column("related_nodes", "TEXT", false, 0));
        _columnsArticle.put("sticky", new TableInfo.Column("sticky", "INTEGER", false, 0));
        _columnsArticle.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsArticle.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsArticle.put("parentSectionId", new TableInfo.Column("parentSectionId", "INTEGER", false, 0));
        _columnsArticle.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", false, 0));
        _columnsArticle.put("authorImage", new TableInfo.Column("authorImage", "TEXT", false, 0));
        _columnsArticle.put("hasScribble", new TableInfo.Column("hasScribble", "INTEGER", false, 0));
        _columnsArticle.put("authorIDs", new TableInfo.Column("authorIDs", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArticle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticle = new TableInfo("Article", _columnsArticle, _foreignKeysArticle, _indicesArticle);
        final TableInfo _existingArticle = TableInfo.read(_db, "Article");
        if (! _infoArticle.equals(_existingArticle)) {
          throw new IllegalStateException("Migration didn't properly handle Article(com.elbevio.indyarabia.models.data.Article).\n"
                  + " Expected:\n" + _infoArticle + "\n"
                  + " Found:\n" + _existingArticle);
        }
        // The capacity of 24 equals the number of Node columns put into the map below.
        final HashMap<String, TableInfo.Column> _columnsNode = new HashMap<String, TableInfo.Column>(24);
        _columnsNode.put("nid", new TableInfo.Column("nid", "INTEGER", true, 1));
        _columnsNode.put("author", new TableInfo.Column("author", "INTEGER", false, 0));
        _columnsNode.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0));
        _columnsNode.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsNode.put("created", new TableInfo.Column("created", "INTEGER", false, 0));
        _columnsNode.put("hasVideo", new TableInfo.Column("hasVideo", "INTEGER", false, 0));
        _columnsNode.put("isNew", new TableInfo.Column("isNew", "INTEGER", false, 0));
        _columnsNode.put("language", new TableInfo.Column("language", "TEXT", false, 0));
        _columnsNode.put("link", new TableInfo.Column("link", "TEXT", false, 0));
        _columnsNode.put("pictureLarge", new TableInfo.Column("pictureLarge", "TEXT", false, 0));
        _columnsNode.put("pictureSmall", new TableInfo.Column("pictureSmall", "TEXT", false, 0));
        _columnsNode.put("promote", new TableInfo.Column("promote", "INTEGER", false, 0));
        _columnsNode.put("authorName", new TableInfo.Column("authorName", "TEXT", false, 0));
        _columnsNode.put("related_nodes", new TableInfo.Column("related_nodes", "TEXT", false, 0));
        _columnsNode.put("sticky", new TableInfo.Column("sticky", "INTEGER", false, 0));
        _columnsNode.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsNode.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsNode.put("parentSectionId", new TableInfo.Column("parentSectionId", "INTEGER", false, 0));
        _columnsNode.put("latest", new TableInfo.Column("latest", "TEXT", false, 0));
        // likeArticle is the one NOT NULL non-key column in Node, so its notNull flag is true
        // here.
        _columnsNode.put("likeArticle", new TableInfo.Column("likeArticle", "INTEGER", true, 0));
        _columnsNode.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", false, 0));
        _columnsNode.put("hasScribble", new TableInfo.Column("hasScribble", "INTEGER", false, 0));
        _columnsNode.put("authorImage", new TableInfo.Column("authorImage", "TEXT", false, 0));
        _columnsNode.put("authorIDs", new TableInfo.Column("authorIDs", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNode = new TableInfo("Node", _columnsNode, _foreignKeysNode, _indicesNode);
        final TableInfo _existingNode = TableInfo.read(_db, "Node");
        if (! _infoNode.equals(_existingNode)) {
          throw new IllegalStateException("Migration didn't properly handle Node(com.elbevio.indyarabia.models.data.Node).\n"
                  + " Expected:\n" + _infoNode + "\n"
                  + " Found:\n" + _existingNode);
        }
        // Menu expects five columns, with id as the text primary key and checked as required.
        final HashMap<String, TableInfo.Column> _columnsMenu = new HashMap<String, TableInfo.Column>(5);
        _columnsMenu.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsMenu.put("sub", new TableInfo.Column("sub", "TEXT", false, 0));
        _columnsMenu.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsMenu.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsMenu.put("checked", new TableInfo.Column("checked", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMenu = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMenu = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMenu = new TableInfo("Menu", _columnsMenu, _foreignKeysMenu, _indicesMenu);
        final TableInfo _existingMenu = TableInfo.read(_db, "Menu");
        if (! _infoMenu.equals(_existingMenu)) {
          throw new IllegalStateException("Migration didn't properly handle Menu(com.elbevio.indyarabia.models.data.Menu).\n"
                  + " Expected:\n" + _infoMenu + "\n"
                  + " Found:\n" + _existingMenu);
        }
        final HashMap<String, TableInfo.Column> _columnsNewsBasket = new HashMap<String, TableInfo.Column>(8);
        _columnsNewsBasket.put("nid", new TableInfo.Column("nid", "INTEGER", true, 1));
        _columnsNewsBasket.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsNewsBasket.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsNewsBasket.put("date", new TableInfo.Column("date", "INTEGER", false, 0));
        _columnsNewsBasket.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsNewsBasket.put("hasVideo", new TableInfo.Column("hasVideo", "INTEGER", false, 0));
        _columnsNewsBasket.put("authorName", new TableInfo.Column("authorName", "TEXT", false, 0));
        // Here hasScribble is notNull true, unlike in Article and Node, matching the NewsBasket
        // CREATE statement.
        _columnsNewsBasket.put("hasScribble", new TableInfo.Column("hasScribble", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewsBasket = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewsBasket = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewsBasket = new TableInfo("NewsBasket", _columnsNewsBasket, _foreignKeysNewsBasket, _indicesNewsBasket);
        final TableInfo _existingNewsBasket = TableInfo.read(_db, "NewsBasket");
        if (! _infoNewsBasket.equals(_existingNewsBasket)) {
          throw new IllegalStateException("Migration didn't properly handle NewsBasket(com.elbevio.indyarabia.models.data.NewsBasket).\n"
                  + " Expected:\n" + _infoNewsBasket + "\n"
                  + " Found:\n" + _existingNewsBasket);
        }
        final HashMap<String, TableInfo.Column> _columnsApiTermPage = new HashMap<String, TableInfo.Column>(7);
        _columnsApiTermPage.put("key", new TableInfo.Column("key", "INTEGER", true, 1));
        _columnsApiTermPage.put("data", new TableInfo.Column("data", "TEXT", false, 0));
        // qvalue and total are the required columns of ApiTermPage. A migration that leaves either
        // nullable fails this check.
        _columnsApiTermPage.put("qvalue", new TableInfo.Column("qvalue", "TEXT", true, 0));
        _columnsApiTermPage.put("total", new TableInfo.Column("total", "INTEGER", true, 0));
        _columnsApiTermPage.put("tpl", new TableInfo.Column("tpl", "TEXT", false, 0));
        _columnsApiTermPage.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsApiTermPage.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApiTermPage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApiTermPage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApiTermPage = new TableInfo("ApiTermPage", _columnsApiTermPage, _foreignKeysApiTermPage, _indicesApiTermPage);
        final TableInfo _existingApiTermPage = TableInfo.read(_db, "ApiTermPage");
        if (! _infoApiTermPage.equals(_existingApiTermPage)) {
          throw new IllegalStateException("Migration didn't properly handle ApiTermPage(com.elbevio.indyarabia.models.data.ApiTermPage).\n"
                  + " Expected:\n" + _infoApiTermPage + "\n"
                  + " Found:\n" + _existingApiTermPage);
        }
        // HomeData expects only its autoincrement key and three nullable text columns.
        final HashMap<String, TableInfo.Column> _columnsHomeData = new HashMap<String, TableInfo.Column>(4);
        _columnsHomeData.put("key", new TableInfo.Column("key", "INTEGER", true, 1));
        _columnsHomeData.put("apiTermPage", new TableInfo.Column("apiTermPage", "TEXT", false, 0));
        _columnsHomeData.put("apiWidgetTop", new TableInfo.Column("apiWidgetTop", "TEXT", false, 0));
        _columnsHomeData.put("apiWidgetMenu", new TableInfo.Column("apiWidgetMenu", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomeData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomeData = new TableInfo("HomeData", _columnsHomeData, _foreignKeysHomeData, _indicesHomeData);
        final TableInfo _existingHomeData = TableInfo.read(_db, "HomeData");
        if (! _infoHomeData.equals(_existingHomeData)) {
          throw new IllegalStateException("Migration didn't properly handle HomeData(com.elbevio.indyarabia.models.data.HomeData).\n"
                  + " Expected:\n" + _infoHomeData + "\n"
                  + " Found:\n" + _existingHomeData);
        }
        final HashMap<String, TableInfo.Column> _columnsAuthor = new HashMap<String, TableInfo.Column>(6);
        _columnsAuthor.put("authorID", new TableInfo.Column("authorID", "INTEGER", true, 1));
        _columnsAuthor.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsAuthor.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsAuthor.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        // isFollowed must be NOT NULL in the migrated Author table, as in createAllTables.
        _columnsAuthor.put("isFollowed", new TableInfo.Column("isFollowed", "INTEGER", true, 0));
        _columnsAuthor.put("articles", new TableInfo.Column("articles", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAuthor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAuthor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAuthor = new TableInfo("Author", _columnsAuthor, _foreignKeysAuthor, _indicesAuthor);
        final TableInfo _existingAuthor = TableInfo.read(_db, "Author");
        if (! _infoAuthor.equals(_existingAuthor)) {
          throw new IllegalStateException("Migration didn't properly handle Author(com.elbevio.indyarabia.models.data.Author).\n"
                  + " Expected:\n" + _infoAuthor + "\n"
                  + " Found:\n" + _existingAuthor);
        }
      }
    }, "f7c0ef66ca9a100eb62cda1a80f1cf93", "678b45634f201ef8f74172c690c99318");
    // Combines the app context and database name from the Room configuration with the callback
    // above, so every create, open and upgrade event reaches the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper comes from whichever factory the configuration carries, so the SQLite
    // implementation underneath is chosen outside this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These names must match the created tables exactly. A table missing from this list would
    // never notify observers when its rows change.
    return new InvalidationTracker(this, "ParentSection","Article","Node","Menu","NewsBasket","ApiTermPage","HomeData","Author");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes and VACUUM below can block for a
    // long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction starts inside try, so the finally block always ends it. Either all eight
      // deletes commit together, or none do.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ParentSection`");
      _db.execSQL("DELETE FROM `Article`");
      _db.execSQL("DELETE FROM `Node`");
      _db.execSQL("DELETE FROM `Menu`");
      _db.execSQL("DELETE FROM `NewsBasket`");
      _db.execSQL("DELETE FROM `ApiTermPage`");
      _db.execSQL("DELETE FROM `HomeData`");
      _db.execSQL("DELETE FROM `Author`");
      // This line is reached only if every DELETE succeeded. If any statement throws,
      // endTransaction rolls back all of them.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint so the deletions reach the main database file
      // before VACUUM. The cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller still holds an outer transaction,
      // endTransaction has only closed the nested level, so the compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Uses double-checked locking. Once the instance exists, calls return it without locking. The
   * first callers synchronize on this database, and the second null check stops two racing threads
   * from each creating a DaoAccess_Impl.
   */
  @Override
  public DaoAccess daoAccess() {
    if (_daoAccess != null) {
      return _daoAccess;
    } else {
      synchronized(this) {
        if(_daoAccess == null) {
          // The DAO receives this database, so every query it runs goes through the helper and the
          // invalidation tracker set up above.
          _daoAccess = new DaoAccess_Impl(this);
        }
        return _daoAccess;
      }
    }
  }
}
