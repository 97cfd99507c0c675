/*
 * Declares Room access to the stored followed users: inserting, deleting and clearing rows as
 * Completables, and reading all rows as a Flowable.
 */
package com.mirovia.signlanguage.database.dao;

import com.mirovia.signlanguage.database.bean.Follow;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

/**
 * ================================================
 * Description: 关注人事务
 * ================================================
 */
public interface FollowDao {

    Completable insertAll(List<Follow> list);

    Completable insert(Follow follow);

    Completable delete(Follow follow);

    Completable deleteAll();

    Flowable<List<Follow>> getAll();
}
