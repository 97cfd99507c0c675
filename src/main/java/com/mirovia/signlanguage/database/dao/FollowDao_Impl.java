/*
 * Implements FollowDao against the "follow" table with Room's insertion, deletion and
 * shared-statement helpers. Each write is wrapped in a Completable that does nothing until
 * subscribed. It then runs inside a transaction on the subscribing thread, so a failure rolls the
 * change back and reaches the subscriber as an error. getAll returns a Flowable that re-runs its
 * SELECT whenever Room reports a change to the follow table, and maps each row back into a Follow
 * ordered by orderId.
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

import com.mirovia.signlanguage.database.bean.Follow;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class FollowDao_Impl implements FollowDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Follow> __insertionAdapterOfFollow;

  private final EntityDeletionOrUpdateAdapter<Follow> __deletionAdapterOfFollow;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FollowDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE overwrites any row that conflicts on a unique or primary key instead of
    // raising an error.
    this.__insertionAdapterOfFollow = new EntityInsertionAdapter<Follow>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `follow` (`id`,`nickName`,`headThumb`,`orderId`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Follow value) {
        // Placeholders are 1-based and follow the column list order id, nickName, headThumb,
        // orderId. Null strings are bound as SQL NULL rather than passed to bindString.
        stmt.bindLong(1, value.getId());
        if (value.getNickName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNickName());
        }
        if (value.getHeadThumb() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHeadThumb());
        }
        stmt.bindLong(4, value.getOrderId());
      }
    };
    // Deletion matches on id alone, so the other fields of the passed Follow are ignored.
    this.__deletionAdapterOfFollow = new EntityDeletionOrUpdateAdapter<Follow>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `follow` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Follow value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM follow";
        return _query;
      }
    };
  }

  @Override
  public Completable insertAll(final List<Follow> list) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The whole list is inserted in one transaction, so if any row fails none of the rows are
        // kept.
        __db.beginTransaction();
        try {
          __insertionAdapterOfFollow.insert(list);
          // Marking success before endTransaction is what commits the change. An exception skips
          // this line, and endTransaction then rolls back.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insert(final Follow follow) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFollow.insert(follow);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final Follow follow) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfFollow.handle(follow);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is acquired before the transaction and released in finally, so it
        // is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public Flowable<List<Follow>> getAll() {
    // Ascending orderId gives the stored display order; rows with equal orderId values have no
    // defined order among themselves.
    final String _sql = "SELECT * FROM follow ORDER BY orderId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument keeps the query out of a transaction. The table array names the table
    // whose changes trigger a new emission.
    return RxRoom.createFlowable(__db, false, new String[]{"follow"}, new Callable<List<Follow>>() {
      @Override
      public List<Follow> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
          final int _cursorIndexOfHeadThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "headThumb");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          // Pre-sized to the row count, so an empty table yields an empty list, not null.
          final List<Follow> _result = new ArrayList<Follow>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Follow _item;
            _item = new Follow();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpNickName;
            if (_cursor.isNull(_cursorIndexOfNickName)) {
              _tmpNickName = null;
            } else {
              _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
            }
            _item.setNickName(_tmpNickName);
            final String _tmpHeadThumb;
            if (_cursor.isNull(_cursorIndexOfHeadThumb)) {
              _tmpHeadThumb = null;
            } else {
              _tmpHeadThumb = _cursor.getString(_cursorIndexOfHeadThumb);
            }
            _item.setHeadThumb(_tmpHeadThumb);
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            _item.setOrderId(_tmpOrderId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is released even when mapping a row throws.
          _cursor.close();
        }
      }

      // The query object is reused for every re-run of the Flowable and is returned to Room's pool
      // only when this callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * No type converters are needed, because every column maps to an int or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
