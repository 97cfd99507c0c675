/*
 * Declares Room access to stored likes: Completable inserts and deletes for one row, a list or the
 * whole set, and a Flowable of all rows.
 */
package com.mirovia.signlanguage.database.dao;

import com.mirovia.signlanguage.database.bean.Star;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

/**
 * ================================================
 * Description: 点赞事务
 * ================================================
 */
public interface StarDao {

    Completable insertAll(List<Star> list);

    Completable insert(Star star);

    Completable delete(Star star);

    Completable deleteAll();

    Flowable<List<Star>> getAll();
}
