/*
 * Implements FeedDB: it builds the SQLite open helper, tracks table changes and hands out the
 * three DAOs. The helper's delegate creates feedtbl, pageTbl, pagprotbl and room_master_table on
 * first open and drops the three data tables on a destructive rebuild. After a migration it reads
 * each table's real shape and compares it with the expected columns and indices. onOpen stores the
 * database and starts the invalidation tracker, which watches the same three tables, and each DAO
 * is created once on first request and then reused.
 */
package com.telsaro.mobikoraigasjun.FeedData;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FeedDB_Impl extends FeedDB {
  // volatile lets the unlocked first check in the accessors see a fully built DAO published by
  // another thread.
  private volatile feedDAO _feedDAO;

  private volatile pageDao _pageDao;

  private volatile pageProprtyDAO _pageProprtyDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version passed here matches version = 2 in the @Database annotation on FeedDB.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Defines 23 columns with an autoincrement integer _id. link is the only NOT NULL data
        // column, and every other column is nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `feedtbl` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `feedid` TEXT, `title` TEXT, `description` TEXT, `link` TEXT NOT NULL, `pubDate` TEXT, `enclosureUrl` TEXT, `enclosureType` TEXT, `enclosureLength` TEXT, `thumbnail` TEXT, `feedpage` TEXT, `adid` TEXT, `visits` TEXT, `mediaThumbnail` TEXT, `ytChannelId` TEXT, `postSource` TEXT, `useWaitpage` TEXT, `userid` TEXT, `likes` TEXT, `comments` TEXT, `inWeb` TEXT, `favrorit` TEXT, `read` TEXT)");
        // The unique index makes a second row with the same link fail, so addFeed with its default
        // @Insert strategy aborts on a duplicate link.
        _db.execSQL("CREATE UNIQUE INDEX `index_feedtbl_link` ON `feedtbl` (`link`)");
        // Unlike feedtbl, the page key _id is TEXT and is not generated, so each FeedPage must
        // supply its own id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pageTbl` (`_id` TEXT NOT NULL, `pageid` TEXT, `name` TEXT, `title` TEXT, `description` TEXT, `addtime` TEXT, `type` TEXT, `active` TEXT, `visits` TEXT, `userid` TEXT, `token` TEXT, `page_count_feeds` TEXT, `appid` TEXT, `likes` TEXT, `photo` TEXT, `in_web` TEXT, `LFE` TEXT, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pagprotbl` (`_id` TEXT NOT NULL, `isHome` TEXT, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash in a single fixed row. It is the same string passed to
        // RoomOpenHelper below, so a later open can check that the file matches this schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"c3968404439bc1f096235a8a69e2aa83\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the three data tables are dropped. This runs on the destructive fallback enabled in
        // FeedDB, before createAllTables rebuilds them.
        _db.execSQL("DROP TABLE IF EXISTS `feedtbl`");
        _db.execSQL("DROP TABLE IF EXISTS `pageTbl`");
        _db.execSQL("DROP TABLE IF EXISTS `pagprotbl`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds callbacks added on the Room builder, and FeedDB adds none, so this loop
        // has nothing to run there.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker is initialised so that the tracker and later queries
        // have the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The map capacity equals the 23 columns. In each Column, true means NOT NULL, and the
        // last argument is the column's position in the primary key, with 0 meaning it is not part
        // of the key.
        final HashMap<String, TableInfo.Column> _columnsFeedtbl = new HashMap<String, TableInfo.Column>(23);
        _columnsFeedtbl.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsFeedtbl.put("feedid", new TableInfo.Column("feedid", "TEXT", false, 0));
        _columnsFeedtbl.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsFeedtbl.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsFeedtbl.put("link", new TableInfo.Column("link", "TEXT", true, 0));
        _columnsFeedtbl.put("pubDate", new TableInfo.Column("pubDate", "TEXT", false, 0));
        _columnsFeedtbl.put("enclosureUrl", new TableInfo.Column("enclosureUrl", "TEXT", false, 0));
        _columnsFeedtbl.put("enclosureType", new TableInfo.Column("enclosureType", "TEXT", false, 0));
        _columnsFeedtbl.put("enclosureLength", new TableInfo.Column("enclosureLength", "TEXT", false, 0));
        _columnsFeedtbl.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0));
        _columnsFeedtbl.put("feedpage", new TableInfo.Column("feedpage", "TEXT", false, 0));
        _columnsFeedtbl.put("adid", new TableInfo.Column("adid", "TEXT", false, 0));
        _columnsFeedtbl.put("visits", new TableInfo.Column("visits", "TEXT", false, 0));
        _columnsFeedtbl.put("mediaThumbnail", new TableInfo.Column("mediaThumbnail", "TEXT", false, 0));
        _columnsFeedtbl.put("ytChannelId", new TableInfo.Column("ytChannelId", "TEXT", false, 0));
        _columnsFeedtbl.put("postSource", new TableInfo.Column("postSource", "TEXT", false, 0));
        _columnsFeedtbl.put("useWaitpage", new TableInfo.Column("useWaitpage", "TEXT", false, 0));
        _columnsFeedtbl.put("userid", new TableInfo.Column("userid", "TEXT", false, 0));
        _columnsFeedtbl.put("likes", new TableInfo.Column("likes", "TEXT", false, 0));
        _columnsFeedtbl.put("comments", new TableInfo.Column("comments", "TEXT", false, 0));
        _columnsFeedtbl.put("inWeb", new TableInfo.Column("inWeb", "TEXT", false, 0));
        _columnsFeedtbl.put("favrorit", new TableInfo.Column("favrorit", "TEXT", false, 0));
        _columnsFeedtbl.put("read", new TableInfo.Column("read", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeedtbl = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeedtbl = new HashSet<TableInfo.Index>(1);
        // The expected index must match by name, unique flag and column list, or the comparison
        // below fails.
        _indicesFeedtbl.add(new TableInfo.Index("index_feedtbl_link", true, Arrays.asList("link")));
        final TableInfo _infoFeedtbl = new TableInfo("feedtbl", _columnsFeedtbl, _foreignKeysFeedtbl, _indicesFeedtbl);
        final TableInfo _existingFeedtbl = TableInfo.read(_db, "feedtbl");
        // The comparison covers columns, foreign keys and indices, and any difference throws with
        // both the expected and the found descriptions.
        if (! _infoFeedtbl.equals(_existingFeedtbl)) {
          throw new IllegalStateException("Migration didn't properly handle feedtbl(com.telsaro.mobikoraigasjun.Data).\n"
                  + " Expected:\n" + _infoFeedtbl + "\n"
                  + " Found:\n" + _existingFeedtbl);
        }
        // Capacity 17 equals the number of pageTbl columns, and only _id is NOT NULL and the key.
        final HashMap<String, TableInfo.Column> _columnsPageTbl = new HashMap<String, TableInfo.Column>(17);
        _columnsPageTbl.put("_id", new TableInfo.Column("_id", "TEXT", true, 1));
        _columnsPageTbl.put("pageid", new TableInfo.Column("pageid", "TEXT", false, 0));
        _columnsPageTbl.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsPageTbl.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsPageTbl.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsPageTbl.put("addtime", new TableInfo.Column("addtime", "TEXT", false, 0));
        _columnsPageTbl.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsPageTbl.put("active", new TableInfo.Column("active", "TEXT", false, 0));
        _columnsPageTbl.put("visits", new TableInfo.Column("visits", "TEXT", false, 0));
        _columnsPageTbl.put("userid", new TableInfo.Column("userid", "TEXT", false, 0));
        _columnsPageTbl.put("token", new TableInfo.Column("token", "TEXT", false, 0));
        _columnsPageTbl.put("page_count_feeds", new TableInfo.Column("page_count_feeds", "TEXT", false, 0));
        _columnsPageTbl.put("appid", new TableInfo.Column("appid", "TEXT", false, 0));
        _columnsPageTbl.put("likes", new TableInfo.Column("likes", "TEXT", false, 0));
        _columnsPageTbl.put("photo", new TableInfo.Column("photo", "TEXT", false, 0));
        _columnsPageTbl.put("in_web", new TableInfo.Column("in_web", "TEXT", false, 0));
        _columnsPageTbl.put("LFE", new TableInfo.Column("LFE", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPageTbl = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPageTbl = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPageTbl = new TableInfo("pageTbl", _columnsPageTbl, _foreignKeysPageTbl, _indicesPageTbl);
        final TableInfo _existingPageTbl = TableInfo.read(_db, "pageTbl");
        if (! _infoPageTbl.equals(_existingPageTbl)) {
          throw new IllegalStateException("Migration didn't properly handle pageTbl(com.telsaro.mobikoraigasjun.FeedPage).\n"
                  + " Expected:\n" + _infoPageTbl + "\n"
                  + " Found:\n" + _existingPageTbl);
        }
        // pagprotbl has two columns, the TEXT key _id and the nullable isHome.
        final HashMap<String, TableInfo.Column> _columnsPagprotbl = new HashMap<String, TableInfo.Column>(2);
        _columnsPagprotbl.put("_id", new TableInfo.Column("_id", "TEXT", true, 1));
        _columnsPagprotbl.put("isHome", new TableInfo.Column("isHome", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPagprotbl = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPagprotbl = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPagprotbl = new TableInfo("pagprotbl", _columnsPagprotbl, _foreignKeysPagprotbl, _indicesPagprotbl);
        final TableInfo _existingPagprotbl = TableInfo.read(_db, "pagprotbl");
        if (! _infoPagprotbl.equals(_existingPagprotbl)) {
          throw new IllegalStateException("Migration didn't properly handle pagprotbl(com.telsaro.mobikoraigasjun.PageProperty).\n"
                  + " Expected:\n" + _infoPagprotbl + "\n"
                  + " Found:\n" + _existingPagprotbl);
        }
      }
    }, "c3968404439bc1f096235a8a69e2aa83", "2598ec205cadc31684a7e2086a33651c");
    // The file name comes from the configuration, which is FeedDataBase as set in
    // FeedDB.getInstance.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Writes to any of these three tables mark them invalid, so observers of queries on them are
    // told to re-run.
    return new InvalidationTracker(this, "feedtbl","pageTbl","pagprotbl");
  }

  @Override
  public void clearAllTables() {
    // This would throw on the main thread, except that FeedDB turns on allowMainThreadQueries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction, so if one fails none is committed.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `feedtbl`");
      _db.execSQL("DELETE FROM `pageTbl`");
      _db.execSQL("DELETE FROM `pagprotbl`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction has ended. VACUUM cannot run inside a
      // transaction, which is why it is guarded by the inTransaction check.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked creation: the fast path skips the lock once the DAO exists, and the check
  // inside the lock stops two threads from each building one.
  @Override
  public feedDAO feedDAO() {
    if (_feedDAO != null) {
      return _feedDAO;
    } else {
      synchronized(this) {
        if(_feedDAO == null) {
          _feedDAO = new feedDAO_Impl(this);
        }
        return _feedDAO;
      }
    }
  }

  @Override
  public pageDao pageDao() {
    if (_pageDao != null) {
      return _pageDao;
    } else {
      synchronized(this) {
        if(_pageDao == null) {
          _pageDao = new pageDao_Impl(this);
        }
        return _pageDao;
      }
    }
  }

    @Override
  public pageProprtyDAO pageProprtyDAO() {
    if (_pageProprtyDAO != null) {
      return _pageProprtyDAO;
    } else {
      synchronized(this) {
        if(_pageProprtyDAO == null) {
          _pageProprtyDAO = new pageProprtyDAO_Impl(this);
        }
        return _pageProprtyDAO;
      }
    }
  }
}
