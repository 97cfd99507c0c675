/*
 * Holds the app's single Room database, named "sign-language", and hands out the video, star and
 * follow DAOs that read and write it.
 */
package com.mirovia.signlanguage.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.mirovia.signlanguage.database.dao.FollowDao;
import com.mirovia.signlanguage.database.dao.StarDao;
import com.mirovia.signlanguage.database.dao.VideoDao;

public abstract class AppDatabase extends RoomDatabase {

    /**
     * Marked volatile so that a thread seeing a non-null reference also sees the fully built
     * database.
     */
    private volatile static AppDatabase mInstance = null;


    private static final String DATABASE_NAME = "sign-language";

    /**
     * 懒汉模式单例
     */
    public static AppDatabase getInstance(Context context) {
        // The first check skips the lock once the database exists; the second check, inside the
        // lock, stops two threads that both saw null from building two databases. The context
        // passed on later calls is ignored.
        if (mInstance == null) {
            synchronized (AppDatabase.class) {
                if (mInstance == null) {
                    mInstance = Room.databaseBuilder(context.getApplicationContext(),
                            AppDatabase.class, DATABASE_NAME).build();
                }
            }
        }
        return mInstance;
    }

    /**
     * 获取VideoDao实例
     */
    public abstract VideoDao videoDao();

    /**
     * 获取StarDao实例
     */
    public abstract StarDao starDao();

    /**
     * 获取FollowDao实例
     */
    public abstract FollowDao followDao();
}
