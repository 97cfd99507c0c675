/*
 * Stores search keywords per username in a local SQLite table and returns them newest first,
 * ordered by the time column. Adding a keyword first deletes any row with the same user and
 * keyword, so each keyword appears once and re-adding moves it. With type 1, adding and clearing
 * also call the view model for the server side; deleting a single record always does. Every query
 * is filtered by the username given to the constructor, so an instance sees only that user's rows.
 */
package com.mirovia.signlanguage.tools.searchLayout;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.mirovia.signlanguage.database.UserInfoBean;
import com.mirovia.signlanguage.viewmodels.BusinessViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地搜索历史（按用户区分），type 为 1 时同时同步到服务器
 */
public class RecordsDao {
    private static final String DB_NAME = "search_records.db";
    private static final String TABLE = "records";
    private final RecordSQLiteOpenHelper helper;
    private final String username;

    public RecordsDao(Context context, String username) {
        // The application context keeps the helper from holding on to the caller's Activity.
        this.helper = new RecordSQLiteOpenHelper(context.getApplicationContext());
        this.username = username;
    }

    /**
     * 添加一条记录；已存在时只更新时间，排到最前。type 为 0 时是按服务器顺序（新到旧）同步的记录，排到最后
     */
    public void addRecords(String record, BusinessViewModel viewModel, int type) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Deleting before inserting keeps one row per user and keyword, since the table has no
        // unique constraint.
        db.delete(TABLE, "username = ? and keyword = ?", new String[]{username, record});
        ContentValues values = new ContentValues();
        values.put("username", username);
        values.put("keyword", record);
        long now = System.currentTimeMillis();
        // For type 0, the time is one less than the user's current minimum, so the record sorts
        // after all existing ones. For example, existing times of 1000 and 1500 give 999. With no
        // rows, min is null and coalesce falls back to the current time.
        values.put("time", type == 0 ? DatabaseUtils.longForQuery(db, "select coalesce(min(time) - 1, ?) from " + TABLE
                + " where username = ?", new String[]{String.valueOf(now), username}) : now);
        db.insert(TABLE, null, values);
        // Only type 1 also sends the keyword to the server.
        if (type == 1) {
            viewModel.addSearchRecord(UserInfoBean.getInstance().getAccessToken(), UserInfoBean.getInstance().getUserId(), record);
        }
    }

    /**
     * 最近的 number 条记录
     */
    public List<String> getRecordsByNumber(int number) {
        // The number becomes the LIMIT clause, so 10 returns the ten most recent keywords.
        return query("username = ?", new String[]{username}, String.valueOf(number));
    }

    /**
     * 包含 record 的记录
     */
    public List<String> querySimlarRecord(String record) {
        // A substring match using LIKE with % on both sides. % or _ inside record keep their
        // wildcard meaning, and SQLite's LIKE ignores ASCII case by default.
        return query("username = ? and keyword like ?", new String[]{username, "%" + record + "%"}, null);
    }

    /**
     * 删除当前用户的全部记录
     */
    public void deleteUsernameAllRecords(BusinessViewModel viewModel, int type) {
        helper.getWritableDatabase().delete(TABLE, "username = ?", new String[]{username});
        if (type == 1) {
            viewModel.deleteAllSearchHistory(UserInfoBean.getInstance().getAccessToken());
        }
    }

    /**
     * 删除一条记录，并按服务器记录 id 删除服务器上的记录
     */
    public void deleteRecord(String record, int id, BusinessViewModel viewModel) {
        helper.getWritableDatabase().delete(TABLE, "username = ? and keyword = ?", new String[]{username, record});
        // The server copy is deleted by its id, not by keyword, and regardless of any type flag.
        viewModel.deleteSearchHistory(UserInfoBean.getInstance().getAccessToken(), id);
    }

    private List<String> query(String selection, String[] args, String limit) {
        List<String> list = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"keyword"}, selection, args,
                null, null, "time desc", limit);
        while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
        }
        cursor.close();
        return list;
    }

    private static class RecordSQLiteOpenHelper extends SQLiteOpenHelper {
        RecordSQLiteOpenHelper(Context context) {
            super(context, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // time holds either a current-time value or a derived one just below the user's
            // minimum; ordering depends only on how these compare.
            db.execSQL("create table " + TABLE + " (id integer primary key autoincrement, username text, keyword text, time integer)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
