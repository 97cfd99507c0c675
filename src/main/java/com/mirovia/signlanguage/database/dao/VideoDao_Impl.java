/*
 * Implements VideoDao over the video table, where cached recommended videos are kept per
 * videoTypeId. Each method returns a lazy RxJava Completable or Flowable that touches the database
 * only when subscribed. Writes go through an insert-or-replace statement binding 17 columns, a
 * delete-by-id statement and a reusable delete-by-type statement, all built in the constructor.
 * Every write runs in its own transaction, and getAllCurrType returns a Flowable that re-queries
 * one type whenever any row of the video table changes.
 */
package com.mirovia.signlanguage.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mirovia.signlanguage.database.bean.Video;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class VideoDao_Impl implements VideoDao {
  /**
   * Shared database through which every statement and transaction here runs.
   */
  private final RoomDatabase __db;

  /**
   * Reused by insert and insertAll; bind numbers the placeholders in column-list order.
   */
  private final EntityInsertionAdapter<Video> __insertionAdapterOfVideo;

  private final EntityDeletionOrUpdateAdapter<Video> __deletionAdapterOfVideo;

  /**
   * One compiled DELETE reused across deleteAll calls; each acquire is paired with a release in
   * deleteAll's finally.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public VideoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideo = new EntityInsertionAdapter<Video>(__db) {
      @Override
      public String createQuery() {
        // On a duplicate id the existing row is replaced, even one filed under another
        // videoTypeId, so the same video cannot sit in two type caches at once.
        return "INSERT OR REPLACE INTO `video` (`id`,`author`,`coverUrl`,`createdAt`,`createdBy`,`intro`,`likes`,`nickName`,`projectFileUrl`,`screen`,`status`,`title`,`updatedAt`,`updatedBy`,`videoTime`,`videoTypeId`,`videoUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Video value) {
        // Placeholder 1 is id and 17 is videoUrl; the numbers must track the column list above
        // whenever a column is added or moved.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAuthor());
        // When a string is null it is bound as SQL NULL rather than passed to bindString.
        if (value.getCoverUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCoverUrl());
        }
        stmt.bindLong(4, value.getCreatedAt());
        if (value.getCreatedBy() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreatedBy());
        }
        if (value.getIntro() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIntro());
        }
        stmt.bindLong(7, value.getLikes());
        if (value.getNickName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNickName());
        }
        if (value.getProjectFileUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getProjectFileUrl());
        }
        stmt.bindLong(10, value.getScreen());
        if (value.getStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStatus());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTitle());
        }
        stmt.bindLong(13, value.getUpdatedAt());
        if (value.getUpdatedBy() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUpdatedBy());
        }
        stmt.bindLong(15, value.getVideoTime());
        // videoTypeId at placeholder 16 is the value that deleteAll and getAllCurrType filter on.
        stmt.bindLong(16, value.getVideoTypeId());
        if (value.getVideoUrl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getVideoUrl());
        }
      }
    };
    this.__deletionAdapterOfVideo = new EntityDeletionOrUpdateAdapter<Video>(__db) {
      @Override
      public String createQuery() {
        // Matches by id alone; the other fields of the passed Video play no part.
        return "DELETE FROM `video` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Video value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows of the given type are removed; for example, deleteAll(3) followed by insertAll
        // of new type-3 videos leaves type-5 rows in place.
        final String _query = "DELETE FROM video WHERE videoTypeId = ?";
        return _query;
      }
    };
  }

  @Override
  public Completable insertAll(final List<Video> list) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // endTransaction in finally commits only if setTransactionSuccessful was reached; an
        // exception from insert rolls back and is delivered to the Completable's error path.
        __db.beginTransaction();
        try {
          __insertionAdapterOfVideo.insert(list);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insert(final Video video) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfVideo.insert(video);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final Video video) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfVideo.handle(video);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteAll(final int videoTypeId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        // The type is bound to placeholder 1 before the transaction starts; the statement is
        // reused, so each call binds the type again.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, videoTypeId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // release follows endTransaction in finally, so the shared statement is returned even
          // when the delete throws.
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public Flowable<List<Video>> getAllCurrType(final int videoTypeId) {
    final String _sql = "SELECT * FROM video WHERE videoTypeId = ?";
    // The argument count 1 matches the single placeholder. The type is bound once here, so this
    // Flowable always queries the type it was created with.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, videoTypeId);
    return RxRoom.createFlowable(__db, false, new String[]{"video"}, new Callable<List<Video>>() {
      @Override
      public List<Video> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the table's column order does not matter; a missing
          // column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
          final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
          final int _cursorIndexOfProjectFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "projectFileUrl");
          final int _cursorIndexOfScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "screen");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedBy");
          final int _cursorIndexOfVideoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "videoTime");
          final int _cursorIndexOfVideoTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoTypeId");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
          // Presized to the row count; a type with no cached rows gives an empty list.
          final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Video _item;
            _item = new Video();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpAuthor;
            _tmpAuthor = _cursor.getInt(_cursorIndexOfAuthor);
            _item.setAuthor(_tmpAuthor);
            final String _tmpCoverUrl;
            // NULL text columns become null Strings; numeric columns are read without a null
            // check.
            if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
              _tmpCoverUrl = null;
            } else {
              _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
            }
            _item.setCoverUrl(_tmpCoverUrl);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(_tmpCreatedAt);
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            _item.setCreatedBy(_tmpCreatedBy);
            final String _tmpIntro;
            if (_cursor.isNull(_cursorIndexOfIntro)) {
              _tmpIntro = null;
            } else {
              _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
            }
            _item.setIntro(_tmpIntro);
            final int _tmpLikes;
            _tmpLikes = _cursor.getInt(_cursorIndexOfLikes);
            _item.setLikes(_tmpLikes);
            final String _tmpNickName;
            if (_cursor.isNull(_cursorIndexOfNickName)) {
              _tmpNickName = null;
            } else {
              _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
            }
            _item.setNickName(_tmpNickName);
            final String _tmpProjectFileUrl;
            if (_cursor.isNull(_cursorIndexOfProjectFileUrl)) {
              _tmpProjectFileUrl = null;
            } else {
              _tmpProjectFileUrl = _cursor.getString(_cursorIndexOfProjectFileUrl);
            }
            _item.setProjectFileUrl(_tmpProjectFileUrl);
            final int _tmpScreen;
            _tmpScreen = _cursor.getInt(_cursorIndexOfScreen);
            _item.setScreen(_tmpScreen);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmpStatus);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            final String _tmpUpdatedBy;
            if (_cursor.isNull(_cursorIndexOfUpdatedBy)) {
              _tmpUpdatedBy = null;
            } else {
              _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
            }
            _item.setUpdatedBy(_tmpUpdatedBy);
            final int _tmpVideoTime;
            _tmpVideoTime = _cursor.getInt(_cursorIndexOfVideoTime);
            _item.setVideoTime(_tmpVideoTime);
            final int _tmpVideoTypeId;
            _tmpVideoTypeId = _cursor.getInt(_cursorIndexOfVideoTypeId);
            _item.setVideoTypeId(_tmpVideoTypeId);
            final String _tmpVideoUrl;
            if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
              _tmpVideoUrl = null;
            } else {
              _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            }
            _item.setVideoUrl(_tmpVideoUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query is released only when this callable is garbage-collected, since every
      // re-run reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Empty because Video has only primitive and String fields, which need no converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
