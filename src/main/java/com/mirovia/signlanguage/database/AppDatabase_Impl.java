/*
 * Implements the Room database for three tables, follow, star and video, at schema version 1.
 * createOpenHelper() builds a RoomOpenHelper whose delegate creates or drops the tables and passes
 * onCreate and onOpen on to any registered callbacks. Each DAO getter creates its implementation
 * on first use and returns that same object afterwards. clearAllTables() empties all three tables
 * in one transaction and then shrinks the file.
 */
package com.mirovia.signlanguage.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.mirovia.signlanguage.database.dao.FollowDao;
import com.mirovia.signlanguage.database.dao.FollowDao_Impl;
import com.mirovia.signlanguage.database.dao.StarDao;
import com.mirovia.signlanguage.database.dao.StarDao_Impl;
import com.mirovia.signlanguage.database.dao.VideoDao;
import com.mirovia.signlanguage.database.dao.VideoDao_Impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  private volatile VideoDao _videoDao;

  private volatile StarDao _starDao;

  private volatile FollowDao _followDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version; RoomOpenHelper compares the string passed after the delegate
    // with the one stored in the database to detect a schema mismatch.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each CREATE uses IF NOT EXISTS, so running it against an existing file leaves tables and
        // rows untouched; text columns allow NULL while integer columns are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `follow` (`id` INTEGER NOT NULL, `nickName` TEXT, `headThumb` TEXT, `orderId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // star has every column of video plus auditStatus and orderId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `star` (`id` INTEGER NOT NULL, `auditStatus` INTEGER NOT NULL, `author` INTEGER NOT NULL, `coverUrl` TEXT, `createdAt` INTEGER NOT NULL, `createdBy` TEXT, `intro` TEXT, `likes` INTEGER NOT NULL, `nickName` TEXT, `projectFileUrl` TEXT, `screen` INTEGER NOT NULL, `status` TEXT, `title` TEXT, `updatedAt` INTEGER NOT NULL, `updatedBy` TEXT, `videoTime` INTEGER NOT NULL, `videoTypeId` INTEGER NOT NULL, `videoUrl` TEXT, `orderId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `video` (`id` INTEGER NOT NULL, `author` INTEGER NOT NULL, `coverUrl` TEXT, `createdAt` INTEGER NOT NULL, `createdBy` TEXT, `intro` TEXT, `likes` INTEGER NOT NULL, `nickName` TEXT, `projectFileUrl` TEXT, `screen` INTEGER NOT NULL, `status` TEXT, `title` TEXT, `updatedAt` INTEGER NOT NULL, `updatedBy` TEXT, `videoTime` INTEGER NOT NULL, `videoTypeId` INTEGER NOT NULL, `videoUrl` TEXT, PRIMARY KEY(`id`))");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `follow`");
        _db.execSQL("DROP TABLE IF EXISTS `star`");
        _db.execSQL("DROP TABLE IF EXISTS `video`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callback was added to the database builder.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the invalidation tracker prepared before user callbacks run, so
        // those callbacks see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }
    }, "ad44016c217c51082cc31779a76d9ad2");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no views or shadow tables, hence the two empty maps; the three names are the
    // tables whose changes observers can watch.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "follow", "star", "video");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `follow`");
      _db.execSQL("DELETE FROM `star`");
      _db.execSQL("DELETE FROM `video`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends and forces the write-ahead log into the main file before
      // the vacuum.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while the connection is still
      // in one, e.g. an outer transaction opened by the caller.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(VideoDao.class, VideoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StarDao.class, StarDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FollowDao.class, FollowDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public VideoDao videoDao() {
    // Unlocked fast path; the volatile field and the second check inside the lock mean only one
    // VideoDao_Impl is created even if threads race.
    if (_videoDao != null) {
      return _videoDao;
    } else {
      synchronized(this) {
        if(_videoDao == null) {
          _videoDao = new VideoDao_Impl(this);
        }
        return _videoDao;
      }
    }
  }

  @Override
  public StarDao starDao() {
    if (_starDao != null) {
      return _starDao;
    } else {
      synchronized(this) {
        if(_starDao == null) {
          _starDao = new StarDao_Impl(this);
        }
        return _starDao;
      }
    }
  }

  @Override
  public FollowDao followDao() {
    if (_followDao != null) {
      return _followDao;
    } else {
      synchronized(this) {
        if(_followDao == null) {
          _followDao = new FollowDao_Impl(this);
        }
        return _followDao;
      }
    }
  }
}
